/*
 * When run, looks up the v_block_gesture child inside the given fragment's view and passes it to
 * ViewUtils.hide; it does nothing if the fragment has no view or that child is not found.
 */
package app.albums.photos.select;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belnerio.gallerypro.R;

import gallery.aspectratio.ViewUtils;

public final class HideGestureBlockRunnable implements Runnable {

  public final PhotosFragment fragment;

  public HideGestureBlockRunnable(PhotosFragment photosFragment) {
    this.fragment = photosFragment;
  }

  @Override
  public final void run() {
    Fragment photosFragment = this.fragment;
    View view = photosFragment.getView();
    View gestureBlock;
    // A Fragment returns null from getView before its view is created and after the view is
    // destroyed, so this branch skips the lookup.
    if (view == null) {
      gestureBlock = null;
    } else {
      gestureBlock = view.findViewById(R.id.v_block_gesture);
    }
    if (gestureBlock != null) {
      ViewUtils.hide(gestureBlock);
    }
  }
}
