/*
 * Two-argument handler with the same shape as the adapter's onDeleteBtnClick; it opens the
 * delete-album confirmation for the tapped album. It records the album in fragment.albumToDelete
 * for the confirm action, fills the dialog's title and description with the album name, then fades
 * in the opaque overlay and slides the bottom panel up from below. The position argument is not
 * used.
 */
package albums.myalbums;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnerio.gallerypro.R;

import app.media.model.Album;
import gallery.aspectratio.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowDeleteDialogAction extends Lambda<Unit> implements Function2<Album, Integer, Unit>
{
  public final MyAlbumsFragment fragment;

  public ShowDeleteDialogAction(MyAlbumsFragment fragment)
  {
    super(2);
    this.fragment = fragment;
  }

  @Override
  public Unit invoke(Album album, Integer position)
  {
    Intrinsics.checkNotNullParameter(album, "album");

    // This must be set before the dialog shows, because DeleteAlbumAction reads it on confirm. For
    // an album named Trips, the title becomes the delete string plus a space and "Trips" in
    // quotes, and the description is the delete_album_description format filled with that name.
    fragment.albumToDelete = album;

    ((TextView) fragment.getView().findViewById(R.id.tv_title_dialog_delete_album)).setText(fragment.getResources().getText(R.string.delete) + " \"" + album.displayName + "\"");
    ((TextView) fragment.getView().findViewById(R.id.tv_des_dialog_delete_album)).setText(fragment.getString(R.string.delete_album_description, album.displayName));

  // Animate the opaque viewGroup.
    View opaqueViewDialogDeleteAlbum = fragment.getView().findViewById(R.id.cl_opaque_view_dialog_delete_album);
    Intrinsics.checkNotNullExpressionValue(opaqueViewDialogDeleteAlbum, "cl_opaque_view_dialog_delete_album");
    // The overlay is made visible before its animation starts so the fade can be seen; the fade
    // runs to full alpha over 200 ms, starting from whatever alpha the view has now.
    ViewUtils.showView(opaqueViewDialogDeleteAlbum);

    // A view's animator keeps one listener, so this empty listener replaces any earlier one, and
    // an end callback left over from a previous animation on the overlay does not run when this
    // fade ends.
    fragment.getView().findViewById(R.id.cl_opaque_view_dialog_delete_album)
            .animate()
            .alpha(1f)
            .setDuration(200)
            .setListener(new AnimatorListenerAdapter()
            {
              @Override
              public void onAnimationEnd(Animator animation)
              {
                super.onAnimationEnd(animation);
              }
            });

    // Show the delete album bottom viewGroup.
    View bottomViewDialogDeleteAlbum = fragment.getView().findViewById(R.id.cl_bottom_view_dialog_delete_album);
    Intrinsics.checkNotNullExpressionValue(bottomViewDialogDeleteAlbum, "cl_bottom_view_dialog_delete_album");
    // The panel is shown, moved down by its own height, then animated back to zero over 200 ms
    // with deceleration; for example, a 300 px panel starts 300 px lower. Before the first layout
    // its height is 0, so no slide is seen.
    ViewUtils.showView(bottomViewDialogDeleteAlbum);

    ((ConstraintLayout) fragment.getView().findViewById(R.id.cl_bottom_view_dialog_delete_album)).setTranslationY((float) ((ConstraintLayout) fragment.getView().findViewById(R.id.cl_bottom_view_dialog_delete_album)).getHeight());
    ((ConstraintLayout) fragment.getView().findViewById(R.id.cl_bottom_view_dialog_delete_album)).animate()
            .translationY(0f)
            .setDuration(200)
            .setInterpolator(new DecelerateInterpolator())
            .setListener(new AnimatorListenerAdapter()
            {
              // As with the overlay, this empty listener replaces any earlier listener on the
              // panel's animator.
              @Override
              public void onAnimationEnd(Animator animation)
              {
                super.onAnimationEnd(animation);
              }
            });
    return Unit.INSTANCE;
  }
}
