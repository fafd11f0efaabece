/*
 * Scroll listener for the fragment's rv_photos list. It switches the header between a plain look
 * and a gradient look as the vertical scroll offset crosses 30, and it records the latest offset
 * in the fragment's lastPosition. The fragment's isScrolledDown flag records which look is
 * applied, so each restyling runs once per crossing instead of on every scroll event. Button
 * backgrounds in each look also depend on mainViewModel.isDarkMode, read through
 * ViewLookup.requireValue. Every view is found again through fragment.getView on each call.
 */
package app.albums.photos.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;

import app.util.view.ViewUtils;

import common.helpers.ViewLookup;

public final class PhotosScrollListener extends RecyclerView.OnScrollListener {

  public final PhotosFragment fragment;

  public PhotosScrollListener(PhotosFragment photosFragment) {
    super();
    this.fragment = photosFragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    View rootView = this.fragment.getView();
    View view = null;
    // If the fragment has no view or no rv_photos, the method returns without touching any state,
    // and lastPosition keeps its old value.
    if ((rootView == null ? null : rootView.findViewById(R.id.rv_photos)) != null) {
      PhotosFragment photosFragment = this.fragment;
      View listRoot = photosFragment.getView();
      // Near the top the header is plain; further down it gets the gradient and white controls
      if (((RecyclerView) (listRoot == null ? null : listRoot.findViewById(R.id.rv_photos))).computeVerticalScrollOffset() <= 30) {
        // Runs only while the gradient look is applied. Example: scrolling from 120 to 20 restores
        // the plain look once; later events at 10 or 0 skip this block because the flag is already
        // false.
        if (photosFragment.isScrolledDown) {
          // ViewPropertyAnimator durations are in milliseconds, so the gradient fades out over 190
          // ms instead of vanishing at once.
          View view2 = photosFragment.getView();
          ((LinearLayout) (view2 == null ? null : view2.findViewById(R.id.ln_top_view_gradient))).animate().alpha(0.0f).setDuration(190L);
          // The back arrow and the title return to the general theme colors.
          View view3 = photosFragment.getView();
          ((ImageView) (view3 == null ? null : view3.findViewById(R.id.iv_back_photos))).setColorFilter(androidx.core.content.ContextCompat.getColor(photosFragment.requireContext(), R.color.generalButtonColor));
          View view4 = photosFragment.getView();
          ((TextView) (view4 == null ? null : view4.findViewById(R.id.tv_title_photos))).setTextColor(androidx.core.content.res.ResourcesCompat.getColor(photosFragment.getResources(), R.color.generalColor, null));
          // In dark mode the album title and all three buttons get the dark styling. The View
          // returned by ViewLookup.setDarkBackgroundAndGetRoot is used as the root for the next
          // findViewById.
          if ((Boolean) ViewLookup.requireValue(photosFragment.getMainViewModel().isDarkMode, "mainViewModel.isDarkMode.value!!")) {
            View view5 = photosFragment.getView();
            View findViewById = view5 == null ? null : view5.findViewById(R.id.tv_album_title_photos);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "tv_album_title_photos");
            ViewUtils.setDarkTextColor((TextView) findViewById);
            View view6 = photosFragment.getView();
            View findViewById2 = view6 == null ? null : view6.findViewById(R.id.bt_select_photos);
            View fragmentView = ViewLookup.setDarkBackgroundAndGetRoot(findViewById2, "bt_select_photos", findViewById2, photosFragment);
            View findViewById3 = fragmentView == null ? null : fragmentView.findViewById(R.id.bt_menu_photos);
            View fragmentView2 = ViewLookup.setDarkBackgroundAndGetRoot(findViewById3, "bt_menu_photos", findViewById3, photosFragment);
            View findViewById4 = fragmentView2 == null ? null : fragmentView2.findViewById(R.id.bt_select_all_photos);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "bt_select_all_photos");
            ViewUtils.setDarkBackground(findViewById4);
          } else {
            // In light mode the album title gets light text color, and the three buttons get the
            // light_for_light_mode background.
            View view7 = photosFragment.getView();
            View findViewById5 = view7 == null ? null : view7.findViewById(R.id.tv_album_title_photos);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "tv_album_title_photos");
            ViewUtils.setLightTextColor((TextView) findViewById5);
            View view8 = photosFragment.getView();
            ((LinearLayout) (view8 == null ? null : view8.findViewById(R.id.bt_select_photos))).setBackgroundResource(R.drawable.custom_background_btn_select_light_for_light_mode);
            View view9 = photosFragment.getView();
            ((LinearLayout) (view9 == null ? null : view9.findViewById(R.id.bt_menu_photos))).setBackgroundResource(R.drawable.custom_background_btn_select_light_for_light_mode);
            View view10 = photosFragment.getView();
            ((LinearLayout) (view10 == null ? null : view10.findViewById(R.id.bt_select_all_photos))).setBackgroundResource(R.drawable.custom_background_btn_select_light_for_light_mode);
          }
          // These three controls are recolored after the theme branch, whatever the theme is.
          View view11 = photosFragment.getView();
          ((TextView) (view11 == null ? null : view11.findViewById(R.id.tv_select_photos))).setTextColor(androidx.core.content.res.ResourcesCompat.getColor(photosFragment.getResources(), R.color.generalColor, null));
          View view12 = photosFragment.getView();
          ((ImageView) (view12 == null ? null : view12.findViewById(R.id.iv_menu_photos))).setColorFilter(androidx.core.content.ContextCompat.getColor(photosFragment.requireContext(), R.color.generalButtonColor));
          View view13 = photosFragment.getView();
          ((TextView) (view13 == null ? null : view13.findViewById(R.id.tv_select_all_photos))).setTextColor(androidx.core.content.res.ResourcesCompat.getColor(photosFragment.getResources(), R.color.generalColor, null));
          // Clearing the flag lets the opposite branch run the next time the offset goes above 30.
          photosFragment.isScrolledDown = false;
        }
      } else if (!photosFragment.isScrolledDown) {
        // Reached when the offset is above 30 and the plain look is still applied, for example
        // when scrolling from 0 to 45. The gradient fades in over 190 ms and the header controls
        // turn white.
        View view14 = photosFragment.getView();
        ((LinearLayout) (view14 == null ? null : view14.findViewById(R.id.ln_top_view_gradient))).animate().alpha(1.0f).setDuration(190L);
        View view15 = photosFragment.getView();
        ((ImageView) (view15 == null ? null : view15.findViewById(R.id.iv_back_photos))).setColorFilter(androidx.core.content.ContextCompat.getColor(photosFragment.requireContext(), R.color.white));
        View view16 = photosFragment.getView();
        ((TextView) (view16 == null ? null : view16.findViewById(R.id.tv_title_photos))).setTextColor(androidx.core.content.res.ResourcesCompat.getColor(photosFragment.getResources(), R.color.white, null));
        // Dark mode applies the same dark styling as in the top branch. Light mode here uses dark
        // title text and the dark_for_light_mode button backgrounds.
        if ((Boolean) ViewLookup.requireValue(photosFragment.getMainViewModel().isDarkMode, "mainViewModel.isDarkMode.value!!")) {
          View view17 = photosFragment.getView();
          View findViewById6 = view17 == null ? null : view17.findViewById(R.id.tv_album_title_photos);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById6, "tv_album_title_photos");
          ViewUtils.setDarkTextColor((TextView) findViewById6);
          View view18 = photosFragment.getView();
          View findViewById7 = view18 == null ? null : view18.findViewById(R.id.bt_select_photos);
          View fragmentView3 = ViewLookup.setDarkBackgroundAndGetRoot(findViewById7, "bt_select_photos", findViewById7, photosFragment);
          View findViewById8 = fragmentView3 == null ? null : fragmentView3.findViewById(R.id.bt_menu_photos);
          View fragmentView4 = ViewLookup.setDarkBackgroundAndGetRoot(findViewById8, "bt_menu_photos", findViewById8, photosFragment);
          View findViewById9 = fragmentView4 == null ? null : fragmentView4.findViewById(R.id.bt_select_all_photos);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById9, "bt_select_all_photos");
          ViewUtils.setDarkBackground(findViewById9);
        } else {
          View view19 = photosFragment.getView();
          View findViewById10 = view19 == null ? null : view19.findViewById(R.id.tv_album_title_photos);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById10, "tv_album_title_photos");
          ViewUtils.setDarkTextColor((TextView) findViewById10);
          View view20 = photosFragment.getView();
          ((LinearLayout) (view20 == null ? null : view20.findViewById(R.id.bt_select_photos))).setBackgroundResource(R.drawable.custom_background_btn_select_dark_for_light_mode);
          View view21 = photosFragment.getView();
          ((LinearLayout) (view21 == null ? null : view21.findViewById(R.id.bt_menu_photos))).setBackgroundResource(R.drawable.custom_background_btn_select_dark_for_light_mode);
          View view22 = photosFragment.getView();
          ((LinearLayout) (view22 == null ? null : view22.findViewById(R.id.bt_select_all_photos))).setBackgroundResource(R.drawable.custom_background_btn_select_dark_for_light_mode);
        }
        // As in the top branch, these three controls are recolored whatever the theme, here to
        // white.
        View view23 = photosFragment.getView();
        ((TextView) (view23 == null ? null : view23.findViewById(R.id.tv_select_photos))).setTextColor(androidx.core.content.res.ResourcesCompat.getColor(photosFragment.getResources(), R.color.white, null));
        View view24 = photosFragment.getView();
        ((ImageView) (view24 == null ? null : view24.findViewById(R.id.iv_menu_photos))).setColorFilter(androidx.core.content.ContextCompat.getColor(photosFragment.requireContext(), R.color.white));
        View view25 = photosFragment.getView();
        ((TextView) (view25 == null ? null : view25.findViewById(R.id.tv_select_all_photos))).setTextColor(androidx.core.content.res.ResourcesCompat.getColor(photosFragment.getResources(), R.color.white, null));
        // Set last, so that further scroll events above 30 skip this block.
        photosFragment.isScrolledDown = true;
      }
      PhotosFragment photosFragment2 = this.fragment;
      View view26 = photosFragment2.getView();
      // Stored on every event that gets past the rv_photos check, whether or not the look changed.
      // The value is read after any restyling has run.
      photosFragment2.lastPosition = ((RecyclerView) (view26 != null ? view26.findViewById(R.id.rv_photos) : view)).computeVerticalScrollOffset();
    }
  }
}
