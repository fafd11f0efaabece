/*
 * Captures an adapter and one MediaData so that a grid cell's click can later forward that item to
 * the adapter's onItemClick. The callback field is read when invoke runs, not when the action is
 * built.
 */
package app.albums.photos.select;

import app.media.model.MediaData;
import kotlin.Unit;

public final class PhotoClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final PhotoGridAdapter adapter;
  public final MediaData mediaData;

  public PhotoClickAction(PhotoGridAdapter photoGridAdapter, MediaData mediaData) {
    super(0);
    this.adapter = photoGridAdapter;
    this.mediaData = mediaData;
  }

  @Override
  public final kotlin.Unit invoke() {
    this.adapter.onItemClick.invoke(this.mediaData);
    return Unit.INSTANCE;
  }
}
