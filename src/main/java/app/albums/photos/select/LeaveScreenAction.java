/*
 * A no-argument Kotlin function object that calls leaveScreen on the PhotosFragment it was built
 * with, then returns Unit.
 */
package app.albums.photos.select;
import kotlin.Unit;

public final class LeaveScreenAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final PhotosFragment fragment;

  public LeaveScreenAction(PhotosFragment photosFragment) {
    super(0);
    this.fragment = photosFragment;
  }

  @Override
  public final kotlin.Unit invoke() {
    this.fragment.leaveScreen();
    return Unit.INSTANCE;
  }
}
