/*
 * Switches the add-photos screen from all photos to the album picker. It fades the all-photos list
 * out and the album layout in, tints the album tab's icon and label with the button colour, and
 * greys out the all-photos tab. It then sets the title to "Albums" and asks the album-photos
 * list's adapter to redraw. Each lookup needs the fragment's view: the checked ones throw on null,
 * and the cast ones fail at their method call.
 */
package app.albums.addphotos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;

import gallery.aspectratio.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowAlbumPickerAction extends Lambda<Unit> implements Function0<Unit> {
  public final AddPhotosToAlbumFragment owner;

  public ShowAlbumPickerAction(AddPhotosToAlbumFragment owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Unit invoke() {
    View view1 = this.owner.getView();
    View rvAllPhotosAdd = view1 == null ? null : view1.findViewById(R.id.rv_all_photos_add);
    Intrinsics.checkNotNullExpressionValue(rvAllPhotosAdd, "rv_all_photos_add");
    ViewUtils.fadeOut(rvAllPhotosAdd);
    View view2 = this.owner.getView();
    View clAlbumAdd = view2 == null ? null : view2.findViewById(R.id.cl_album_add);
    Intrinsics.checkNotNullExpressionValue(clAlbumAdd, "cl_album_add");
    ViewUtils.fadeIn(clAlbumAdd);
    View view3 = this.owner.getView();
    ImageView ivAlbumAdd = (ImageView)(view3 == null ? null : view3.findViewById(R.id.iv_album_add));
    // requireContext() throws when the fragment is detached. The label below reads the same colour
    // through getResources(), so icon and label always match.
    ivAlbumAdd.setColorFilter(ContextCompat.getColor(this.owner.requireContext(), R.color.generalButtonColor));
    View view4 = this.owner.getView();
    TextView tvAlbumAdd = (TextView)(view4 == null ? null : view4.findViewById(R.id.tv_album_add));
    tvAlbumAdd.setTextColor(this.owner.getResources().getColor(R.color.generalButtonColor));
    View view5 = this.owner.getView();
    ImageView ivAllPhotoAdd = (ImageView)(view5 == null ? null : view5.findViewById(R.id.iv_all_photo_add));
    // The all-photos tab gets the grey text colour, the reverse of the album tab, so only the
    // album tab shows as active.
    ivAllPhotoAdd.setColorFilter(ContextCompat.getColor(this.owner.requireContext(), R.color.colorGrayForText));
    View view6 = this.owner.getView();
    TextView tvAllPhotoAdd = (TextView)(view6 == null ? null : view6.findViewById(R.id.tv_all_photo_add));
    tvAllPhotoAdd.setTextColor(this.owner.getResources().getColor(R.color.colorGrayForText));
    View view7 = this.owner.getView();
    TextView tvTitleAdd = (TextView)(view7 == null ? null : view7.findViewById(R.id.tv_title_add));
    tvTitleAdd.setText((CharSequence)"Albums");
    View view8 = this.owner.getView();
    RecyclerView rvAlbumPhotosAdd = (RecyclerView)(view8 == null ? null : view8.findViewById(R.id.rv_album_photos_add));
    // Only the album-photos list's adapter is refreshed here, and a null adapter is skipped.
    RecyclerView.Adapter adapter = rvAlbumPhotosAdd.getAdapter();
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }

    return Unit.INSTANCE;
  }
}
