package app.albums.photos.select;

import java.util.ArrayList;

public final class PhotoListObserver implements androidx.lifecycle.Observer {

  public final PhotosFragment fragment;

  /** The list albumMedia held before this screen asked for its own: another screen's, skipped. */
  public final Object stale;

  public PhotoListObserver(PhotosFragment photosFragment) {
    this.fragment = photosFragment;
    this.stale = photosFragment.getMainViewModel().albumMedia.getValue();
  }

  @Override
  public final void onChanged(Object obj) {
    if (obj == stale) {
      return;
    }
    PhotosFragment photosFragment = this.fragment;
    ArrayList list = (ArrayList) obj;
    photosFragment.hideLoading();
    // The list is cleared and refilled in place, so anyone holding this same list object sees the
    // new items.
    photosFragment.allPhotos.clear();
    photosFragment.allPhotos.addAll(list);
    photosFragment.refreshPhotos();
    // Only the first delivered list decides whether the screen is left
    if (photosFragment.firstLoad) {
      photosFragment.firstLoad = false;
      if (list.isEmpty()) {
        photosFragment.leaveScreen();
      }
    }
  }
}
