package app.albums.addphotos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.belnerio.gallerypro.R;

import gallery.aspectratio.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumPhotosHideListener extends AnimatorListenerAdapter {
  public final AddPhotosToAlbumFragment owner;

  public AlbumPhotosHideListener(AddPhotosToAlbumFragment owner) {
    this.owner = owner;
  }

  /**
   * Runs after the slide-out animation in BackToAlbumListAction. The list is set gone only once
   * it has left the screen.
   */
  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    View view1 = this.owner.getView();
    View rvAlbumPhotosAdd = view1 == null ? null : view1.findViewById(R.id.rv_album_photos_add);
    Intrinsics.checkNotNullExpressionValue(rvAlbumPhotosAdd, "rv_album_photos_add");
    ViewUtils.setGone(rvAlbumPhotosAdd);
  }
}
