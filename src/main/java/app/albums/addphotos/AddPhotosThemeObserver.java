/*
 * Restyles the add-photos fragment's views whenever a Boolean dark-mode value changes. On each
 * change it looks up nine views in the fragment's current view and passes each to a ViewUtils
 * method for dark or light: backgrounds for the container, constraintLayout2 and the three lists,
 * line colours for the two dividers, and text colours for the titles. The observer holds only its
 * owning fragment, so it must be registered only while that fragment's view exists, because a
 * missing view makes a not-null check throw.
 */
package app.albums.addphotos;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belnerio.gallerypro.R;

import app.util.view.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Restyles the add-photos screen for dark or light mode.
 */
public final class AddPhotosThemeObserver implements Observer {
  /**
   * The fragment to restyle. Views are fetched through its getView() on each change, never cached,
   * so the observer always styles the view the fragment holds at that moment.
   */
  public final AddPhotosToAlbumFragment owner;

  public AddPhotosThemeObserver(AddPhotosToAlbumFragment owner) {
    this.owner = owner;
  }

  /**
   * Switches the add-photos screen between its dark and light styling. The value must be
   * non-null, and the fragment's view must exist. Every lookup is checked non-null and throws
   * otherwise, so the observer must be active only while the view exists.
   */
  @Override
  public final void onChanged(Object param1) {
    AddPhotosToAlbumFragment fragment = this.owner;
    // A non-Boolean value fails this cast with ClassCastException, and a null value fails the
    // not-null check below before it is unboxed.
    Boolean isDarkMode = (Boolean)param1;
    Intrinsics.checkNotNullExpressionValue(isDarkMode, "it");
    boolean it = isDarkMode.booleanValue();
    // Dark state: restyles the container, the titles, constraintLayout2, both divider lines and
    // the three lists dark (ViewUtils here is the dark/light restyle; it never changes visibility).
    if (it) {
      // getView() is called again before every lookup. If it returns null, the lookup yields null
      // and the following not-null check throws, so no view is styled after the first missing one.
      View view1 = fragment.getView();
      View selectPhotosContainer = view1 == null ? null : view1.findViewById(R.id.select_photos_container);
      Intrinsics.checkNotNullExpressionValue(selectPhotosContainer, "select_photos_container");
      ViewUtils.setDarkBackground(selectPhotosContainer);
      View view2 = fragment.getView();
      View tvTitleAdd = view2 == null ? null : view2.findViewById(R.id.tv_title_add);
      Intrinsics.checkNotNullExpressionValue(tvTitleAdd, "tv_title_add");
      // The cast requires tv_title_add to be a TextView in the layout; any other widget type
      // throws ClassCastException here, and the same holds for every TextView cast in both
      // branches.
      ViewUtils.setDarkTextColor((TextView)tvTitleAdd);
      View view3 = fragment.getView();
      View constraintLayout2 = view3 == null ? null : view3.findViewById(R.id.constraintLayout2);
      Intrinsics.checkNotNullExpressionValue(constraintLayout2, "constraintLayout2");
      ViewUtils.setDarkBackground(constraintLayout2);
      View view4 = fragment.getView();
      View vLine = view4 == null ? null : view4.findViewById(R.id.v_line);
      Intrinsics.checkNotNullExpressionValue(vLine, "v_line");
      // The two divider lines get the line-colour method rather than the background method, in
      // this branch and in the light one.
      ViewUtils.setDarkLineColor(vLine);
      View view5 = fragment.getView();
      View vLine2 = view5 == null ? null : view5.findViewById(R.id.v_line_2);
      Intrinsics.checkNotNullExpressionValue(vLine2, "v_line_2");
      ViewUtils.setDarkLineColor(vLine2);
      View view6 = fragment.getView();
      View tvTitleAdd2 = view6 == null ? null : view6.findViewById(R.id.tv_title_add);
      Intrinsics.checkNotNullExpressionValue(tvTitleAdd2, "tv_title_add");
      ViewUtils.setDarkTextColor((TextView)tvTitleAdd2);
      View view7 = fragment.getView();
      View tvAddPhotosToAlbum = view7 == null ? null : view7.findViewById(R.id.tv_add_photos_to_album);
      Intrinsics.checkNotNullExpressionValue(tvAddPhotosToAlbum, "tv_add_photos_to_album");
      ViewUtils.setDarkTextColor((TextView)tvAddPhotosToAlbum);
      View view8 = fragment.getView();
      View rvAllPhotosAdd = view8 == null ? null : view8.findViewById(R.id.rv_all_photos_add);
      Intrinsics.checkNotNullExpressionValue(rvAllPhotosAdd, "rv_all_photos_add");
      ViewUtils.setDarkBackground(rvAllPhotosAdd);
      View view9 = fragment.getView();
      View rvAlbumAdd = view9 == null ? null : view9.findViewById(R.id.rv_album_add);
      Intrinsics.checkNotNullExpressionValue(rvAlbumAdd, "rv_album_add");
      ViewUtils.setDarkBackground(rvAlbumAdd);
      View view10 = fragment.getView();
      View rvAlbumPhotosAdd = view10 == null ? null : view10.findViewById(R.id.rv_album_photos_add);
      Intrinsics.checkNotNullExpressionValue(rvAlbumPhotosAdd, "rv_album_photos_add");
      ViewUtils.setDarkBackground(rvAlbumPhotosAdd);
    } else {
      // Light state: mirrors the dark branch view for view, using hide, unselect and disable.
      // When a view is added to one branch, add it to the other too, or it keeps its last state.
      View view11 = fragment.getView();
      // This branch looks up the same views in the same order as the dark branch. Each view goes
      // to the matching light method: setLightBackground, setLightTextColor or setLightLineColor.
      // Changing a view's method in one branch without the other leaves that view styled for only
      // one mode.
      View selectPhotosContainer = view11 == null ? null : view11.findViewById(R.id.select_photos_container);
      Intrinsics.checkNotNullExpressionValue(selectPhotosContainer, "select_photos_container");
      ViewUtils.setLightBackground(selectPhotosContainer);
      View view12 = fragment.getView();
      View tvTitleAdd = view12 == null ? null : view12.findViewById(R.id.tv_title_add);
      Intrinsics.checkNotNullExpressionValue(tvTitleAdd, "tv_title_add");
      ViewUtils.setLightTextColor((TextView)tvTitleAdd);
      View view13 = fragment.getView();
      View constraintLayout2 = view13 == null ? null : view13.findViewById(R.id.constraintLayout2);
      Intrinsics.checkNotNullExpressionValue(constraintLayout2, "constraintLayout2");
      ViewUtils.setLightBackground(constraintLayout2);
      View view14 = fragment.getView();
      View vLine = view14 == null ? null : view14.findViewById(R.id.v_line);
      Intrinsics.checkNotNullExpressionValue(vLine, "v_line");
      ViewUtils.setLightLineColor(vLine);
      View view15 = fragment.getView();
      View vLine2 = view15 == null ? null : view15.findViewById(R.id.v_line_2);
      Intrinsics.checkNotNullExpressionValue(vLine2, "v_line_2");
      ViewUtils.setLightLineColor(vLine2);
      View view16 = fragment.getView();
      View tvTitleAdd2 = view16 == null ? null : view16.findViewById(R.id.tv_title_add);
      Intrinsics.checkNotNullExpressionValue(tvTitleAdd2, "tv_title_add");
      ViewUtils.setLightTextColor((TextView)tvTitleAdd2);
      View view17 = fragment.getView();
      View tvAddPhotosToAlbum = view17 == null ? null : view17.findViewById(R.id.tv_add_photos_to_album);
      Intrinsics.checkNotNullExpressionValue(tvAddPhotosToAlbum, "tv_add_photos_to_album");
      ViewUtils.setLightTextColor((TextView)tvAddPhotosToAlbum);
      View view18 = fragment.getView();
      View rvAllPhotosAdd = view18 == null ? null : view18.findViewById(R.id.rv_all_photos_add);
      Intrinsics.checkNotNullExpressionValue(rvAllPhotosAdd, "rv_all_photos_add");
      ViewUtils.setLightBackground(rvAllPhotosAdd);
      View view19 = fragment.getView();
      View rvAlbumAdd = view19 == null ? null : view19.findViewById(R.id.rv_album_add);
      Intrinsics.checkNotNullExpressionValue(rvAlbumAdd, "rv_album_add");
      ViewUtils.setLightBackground(rvAlbumAdd);
      View view20 = fragment.getView();
      View rvAlbumPhotosAdd = view20 == null ? null : view20.findViewById(R.id.rv_album_photos_add);
      Intrinsics.checkNotNullExpressionValue(rvAlbumPhotosAdd, "rv_album_photos_add");
      ViewUtils.setLightBackground(rvAlbumPhotosAdd);
    }
  }
}
