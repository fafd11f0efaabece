/*
 * Animator listener that sets the delete-album dialog's opaque overlay to gone once an animation
 * ends, so the overlay leaves the layout only after that animation has finished running.
 */
package albums.myalbums;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.belnerio.gallerypro.R;

import gallery.aspectratio.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteDialogOpaqueHideListener extends AnimatorListenerAdapter
{
  public final MyAlbumsFragment fragment;

  public DeleteDialogOpaqueHideListener(MyAlbumsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animator animation)
  {
    super.onAnimationEnd(animation);
    View opaqueViewDialogDeleteAlbum = fragment.getView().findViewById(R.id.cl_opaque_view_dialog_delete_album);
    Intrinsics.checkNotNullExpressionValue(opaqueViewDialogDeleteAlbum, "cl_opaque_view_dialog_delete_album");
    // Setting the overlay gone at the end rather than at the start keeps it on screen for the
    // animation's whole duration.
    ViewUtils.setGone(opaqueViewDialogDeleteAlbum);
  }
}
