package app.albums.photos.select;

import app.selection.request.nav.NavigationRequest;

import app.util.path.ActionType;

import app.util.path.AlbumsTabType;

public final class SelectPhotosAction extends j.q.c.i_2 implements j.q.b.a<j.k_2> {
  public final PhotosFragment fragment;

  public SelectPhotosAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final Object invoke() {
    // The first flag is false only in the hidden-items tab and the second true only in recently
    // deleted; other tabs pass true, false.
    m.a.a.c.b().f(new NavigationRequest(this.fragment, ActionType.SELECT, this.fragment.selectedPhotos, this.fragment.albumsTabType != AlbumsTabType.HIDDEN_ITEMS, this.fragment.albumsTabType == AlbumsTabType.RECENTLY_DELETED, null, 32));
    return j.k_2.a;
  }
}
