/*
 * Wraps a PhotosFragment as a no-argument Kotlin function value, so code that expects a () -> Unit
 * callback can trigger that fragment's delete dialog.
 */
package app.albums.photos.select;
import kotlin.Unit;

public final class TrashClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final PhotosFragment fragment;

  public TrashClickAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final kotlin.Unit invoke() {
    // Its only step is opening the fragment's delete dialog.
    PhotosFragment.showDeleteDialog(this.fragment);
    return Unit.INSTANCE;
  }
}
