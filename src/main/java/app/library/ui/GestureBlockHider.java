/*
 * Runnable that hides the fragment's v_block_gesture view with ViewUtils.gone. When the fragment
 * has no view, or its view has no such child, it does nothing, so it can run after the view is
 * gone without failing.
 */
package app.library.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import gallery.aspectratio.ViewUtils;

import com.belnerio.gallerypro.R;

import kotlin.jvm.internal.Intrinsics;

public final class GestureBlockHider implements Runnable {
    public final AllPhotosFragment fragment;

    public GestureBlockHider(AllPhotosFragment allPhotosFragment) {
        this.fragment = allPhotosFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.getView();
        View findViewById;
        if (view == null) {
            findViewById = null;
        } else {
            findViewById = view.findViewById(R.id.v_block_gesture);
        }
        if (findViewById != null) {
            ViewUtils.gone(findViewById);
        }
    }
}
