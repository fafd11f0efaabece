/*
 * Click listener that switches the albums screen in or out of edit mode through the fragment's
 * toggleEditMode, whichever view was clicked.
 */
package albums.myalbums;

import android.view.View;

public final class EditModeClickListener implements View.OnClickListener {
    public final MyAlbumsFragment fragment;

    public EditModeClickListener(final MyAlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.toggleEditMode();
    }
}
