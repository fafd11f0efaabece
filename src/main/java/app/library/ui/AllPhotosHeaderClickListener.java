/*
 * Forwards every click on its view to the AllPhotosFragment's toggleSelectMode, whichever view was
 * clicked. A null fragment fails the not-null check with an exception before any toggle happens.
 */
package app.library.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AllPhotosHeaderClickListener implements View.OnClickListener {
    public final AllPhotosFragment fragment;

    public AllPhotosHeaderClickListener(AllPhotosFragment allPhotosFragment) {
        this.fragment = allPhotosFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AllPhotosFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.toggleSelectMode();
    }
}
