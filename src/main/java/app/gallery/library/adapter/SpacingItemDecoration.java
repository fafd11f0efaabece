/*
 * Gives every RecyclerView item the same four fixed margins: getItemOffsets copies the constructor
 * values into outRect, which RecyclerView reserves as empty space around each child.
 */
package app.gallery.library.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Values are used as given, in pixels, with no scaling or checks, so zero gives no gap and
     * negative values pass straight through.
     */
    public SpacingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The offsets ignore the view, its position and the state, so first, last and edge items
        // get identical spacing.
        outRect.left = this.left;
        outRect.top = this.top;
        outRect.right = this.right;
        outRect.bottom = this.bottom;
    }
}
