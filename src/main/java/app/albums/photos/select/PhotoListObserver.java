package app.albums.photos.select;

import java.util.ArrayList;

public final class PhotoListObserver implements f.q.t {

  public final PhotosFragment fragment;

  public PhotoListObserver(PhotosFragment photosFragment) {
    this.fragment = photosFragment;
  }

  @Override
  public final void a(Object obj) {
    PhotosFragment photosFragment = this.fragment;
    ArrayList list = (ArrayList) obj;
    photosFragment.stopRefreshing();
    // The list is cleared and refilled in place, so anyone holding this same list object sees the
    // new items.
    photosFragment.photos.clear();
    photosFragment.photos.addAll(list);
    photosFragment.refreshAdapter();
    // Only the first delivered list decides whether the empty state is shown
    if (photosFragment.firstLoad) {
      photosFragment.firstLoad = false;
      if (list.isEmpty()) {
        photosFragment.showEmptyState();
      }
    }
  }
}
