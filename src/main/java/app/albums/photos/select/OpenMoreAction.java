/*
 * Posts a MORE NavigationRequest for the fragment on the default EventBus, carrying the uri of the
 * last item in the fragment's displayedPhotos list. When that list is empty the request carries
 * null.
 */
package app.albums.photos.select;

import java.util.ArrayList;

import app.media.model.MediaData;

import app.selection.request.nav.NavigationRequest;

import app.util.path.ActionType;
import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;

public final class OpenMoreAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final PhotosFragment fragment;

  public OpenMoreAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final kotlin.Unit invoke() {
    // With no items there is no uri to pick, so the request is sent with null in the uri slot.
    if (this.fragment.displayedPhotos.size() == 0) {
      EventBus.getDefault().post(new NavigationRequest(this.fragment, ActionType.MORE, null, false, false, null, 28));
    } else {
      MediaData mediaData = kotlin.collections.CollectionsKt.last(this.fragment.displayedPhotos);
      // A trailing placeholder item has no media, so fall back to the one before it
      if (kotlin.jvm.internal.Intrinsics.areEqual(mediaData.mediaType, "") && mediaData.uri == null && this.fragment.displayedPhotos.size() > 1) {
        // Example: with 5 items where index 4 is the placeholder, size - 2 = 3 selects the fourth
        // item. With a lone placeholder the size > 1 check fails, so the placeholder itself is
        // used and its null uri is posted.
        ArrayList<MediaData> displayedPhotos = this.fragment.displayedPhotos;
        Object obj = displayedPhotos.get(displayedPhotos.size() - 2);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "mediaDataList[mediaDataList.size - 2]");
        mediaData = (MediaData) obj;
      }
      EventBus.getDefault().post(new NavigationRequest(this.fragment, ActionType.MORE, null, false, false, mediaData.uri, 28));
    }
    return Unit.INSTANCE;
  }
}
