/*
 * A no-argument Kotlin function object that keeps the PhotosFragment it was built with and passes
 * that fragment to the static showDeleteDialog when invoked.
 */
package app.albums.photos.select;
import kotlin.Unit;

public final class DeleteClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final PhotosFragment fragment;

  public DeleteClickAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final kotlin.Unit invoke() {
    // Same single step as TrashClickAction: opening the fragment's delete dialog.
    PhotosFragment.showDeleteDialog(this.fragment);
    return Unit.INSTANCE;
  }
}
