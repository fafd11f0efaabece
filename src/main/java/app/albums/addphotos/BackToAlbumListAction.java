/*
 * Returns the picker from an album's photo list to the album list. It fades the cancel button in
 * and the back button out, slides the album-photos list right by its own width over 300 ms, and
 * sets the title to "Albums". An AlbumPhotosHideListener attached to the animation hides the list
 * only after the slide ends, so the list stays laid out while it moves.
 */
package app.albums.addphotos;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;

import gallery.aspectratio.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackToAlbumListAction extends Lambda<Unit> implements Function0<Unit> {
  public final AddPhotosToAlbumFragment owner;

  public BackToAlbumListAction(AddPhotosToAlbumFragment owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Unit invoke() {
    View view1 = this.owner.getView();
    View btCancelAlbumAdd = view1 == null ? null : view1.findViewById(R.id.bt_cancel_album_add);
    Intrinsics.checkNotNullExpressionValue(btCancelAlbumAdd, "bt_cancel_album_add");
    ViewUtils.fadeIn(btCancelAlbumAdd);
    View view2 = this.owner.getView();
    View btBackPhotosFromAlbumAdd = view2 == null ? null : view2.findViewById(R.id.bt_back_photos_from_album_add);
    Intrinsics.checkNotNullExpressionValue(btBackPhotosFromAlbumAdd, "bt_back_photos_from_album_add");
    ViewUtils.fadeOut(btBackPhotosFromAlbumAdd);
    View view3 = this.owner.getView();
    // animate() returns the view's own ViewPropertyAnimator, so the setListener call below
    // replaces any listener set earlier on that animator.
    ViewPropertyAnimator animator = ((RecyclerView)(view3 == null ? null : view3.findViewById(R.id.rv_album_photos_add))).animate();
    View view4 = this.owner.getView();
    AlbumPhotosHideListener albumPhotosHideListener = new AlbumPhotosHideListener(this.owner);
    // Translating by the list's current width moves its left edge to where its right edge was. For
    // example, a 1080-pixel-wide list ends at translationX 1080, off screen when it fills the
    // width.
    animator.translationX(((RecyclerView)(view4 == null ? null : view4.findViewById(R.id.rv_album_photos_add))).getWidth())
        .setDuration(300L)
        .setListener(albumPhotosHideListener);
    View view5 = this.owner.getView();
    TextView tvTitleAdd = (TextView)(view5 == null ? null : view5.findViewById(R.id.tv_title_add));
    // The title is a fixed literal rather than a string resource; ShowAlbumPickerAction sets the
    // same text.
    tvTitleAdd.setText((CharSequence)"Albums");
    return Unit.INSTANCE;
  }
}
