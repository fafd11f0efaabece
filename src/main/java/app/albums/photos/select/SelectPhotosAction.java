/*
 * Posts a SELECT NavigationRequest on the default EventBus, carrying the fragment's selectedPhotos
 * list. The first flag is true for every albumsTabType except HIDDEN_ITEMS, and the second is true
 * only for RECENTLY_DELETED. For example, a RECENTLY_DELETED tab sends true, true, and
 * HIDDEN_ITEMS sends false, false.
 */
package app.albums.photos.select;

import app.selection.request.nav.NavigationRequest;

import app.util.path.ActionType;

import app.util.path.AlbumsTabType;
import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;

public final class SelectPhotosAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final PhotosFragment fragment;

  public SelectPhotosAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final kotlin.Unit invoke() {
    EventBus.getDefault().post(new NavigationRequest(this.fragment, ActionType.SELECT, this.fragment.selectedPhotos, this.fragment.albumsTabType != AlbumsTabType.HIDDEN_ITEMS, this.fragment.albumsTabType == AlbumsTabType.RECENTLY_DELETED, null, 32));
    return Unit.INSTANCE;
  }
}
