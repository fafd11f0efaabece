/*
 * Animator listener that sets the delete-album dialog's bottom panel to gone once an animation
 * ends, so the panel leaves the layout only after that animation has finished running.
 */
package albums.myalbums;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.belnerio.gallerypro.R;

import gallery.aspectratio.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteDialogBottomHideListener extends AnimatorListenerAdapter
{
  public final MyAlbumsFragment fragment;

  public DeleteDialogBottomHideListener(MyAlbumsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animator animation)
  {
    super.onAnimationEnd(animation);
    View bottomViewDialogDeleteAlbum = fragment.getView().findViewById(R.id.cl_bottom_view_dialog_delete_album);
    Intrinsics.checkNotNullExpressionValue(bottomViewDialogDeleteAlbum, "cl_bottom_view_dialog_delete_album");
    // Setting the panel gone at the end rather than at the start keeps it on screen for the
    // animation's whole duration.
    ViewUtils.setGone(bottomViewDialogDeleteAlbum);
  }
}
