/*
 * Runs as a no-argument callback that shows the fragment's loading view, then has the main view
 * model delete the fragment's selected photos, reporting success or failure to actions built on
 * that same fragment.
 */
package app.albums.photos.select;
import kotlin.Unit;

public final class DeleteManyAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final PhotosFragment fragment;

  public DeleteManyAction(PhotosFragment photosFragment) {
    // The arity passed is zero, matching Function0.
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final kotlin.Unit invoke() {
    this.fragment.showLoading();
    this.fragment.getMainViewModel().deleteMediaData(this.fragment.selectedPhotos, new DeleteManyDoneAction(this.fragment), new DeleteManyFailedAction(this.fragment));
    return Unit.INSTANCE;
  }
}
