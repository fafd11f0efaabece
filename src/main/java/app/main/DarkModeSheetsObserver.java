/*
 * Applies one of two colour sets each time onChanged is called. The colours go to the loading
 * indicator, to the views of the select, more and albums bottom sheets, and to the bottom action
 * dialog. onChanged picks a branch from the value, then walks a fixed sequence of view ids. It
 * looks each view up in the activity and applies a background, text or icon colour. The two
 * branches visit the same views in the same order and differ only in dark versus light calls and
 * colours. A view added to or removed from one branch must be matched in the other, or it keeps
 * the previous mode's colour after a switch. Nothing is cached between calls.
 */
package app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.view.ViewUtils;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;

import common.helpers.ViewLookup;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

// Restyles the bottom sheets: dark colours while the observed value is true, light ones otherwise.
public final class DarkModeSheetsObserver implements Observer<Boolean> {
    /**
     * The activity whose views are restyled; every id used below must exist in its current layout,
     * since each looked-up view is passed on without a null check.
     */
    public final MainActivity activity;

    public DarkModeSheetsObserver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * True takes the dark branch and returns early; false falls through to the light branch. A
     * null value throws NullPointerException on unboxing before any view is touched.
     */
    @Override
    public final void onChanged(Boolean bool) {
        MainActivity mainActivity = this.activity;
        if (bool.booleanValue()) {
            // In dark mode the label and spinner are white on the dark sheet action background
            // colour; the label text itself is the same in both branches.
            mainActivity.getLoadingProgress().setLabel("Please wait", ContextCompat.getColor(mainActivity, R.color.colorWhite));
            mainActivity.getLoadingProgress().setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.colorBottomSheetActionBackgroundDark));
            mainActivity.getLoadingProgress().setSpinnerColor(ContextCompat.getColor(mainActivity, R.color.colorWhite));
            // The select sheet is handled first: its container, then its title, four action labels
            // and the wallpaper button.
            LinearLayout selectSheet = (LinearLayout) mainActivity.findViewById(R.id.bs_select);
            ViewUtils.setDarkBackground(selectSheet);
            TextView selectTitle = (TextView) mainActivity.findViewById(R.id.tv_title_bs_select);
            // Text views are reached through a chain. Each helper call receives the view found in
            // the previous step together with that view's id name, and its result is cast to the
            // type of the view with the next id. The order of ids therefore matters, and a cast
            // throws ClassCastException if the returned view has another type.
            TextView moveToAlbumText = (TextView) ViewLookup.styleDarkTextAndFind(selectTitle, "tv_title_bs_select", selectTitle, mainActivity, R.id.tv_move_to_album_bs_select);
            TextView copyToAlbumText = (TextView) ViewLookup.styleDarkTextAndFind(moveToAlbumText, "tv_move_to_album_bs_select", moveToAlbumText, mainActivity, R.id.tv_copy_to_album_bs_select);
            TextView hideText = (TextView) ViewLookup.styleDarkTextAndFind(copyToAlbumText, "tv_copy_to_album_bs_select", copyToAlbumText, mainActivity, R.id.tv_hide_bs_select);
            TextView shareText = (TextView) ViewLookup.styleDarkTextAndFind(hideText, "tv_hide_bs_select", hideText, mainActivity, R.id.tv_share_bs_select);
            // No further helper call receives the wallpaper button returned here, so its text
            // colour is set directly with setDarkTextColor.
            TextView wallpaperButton = (TextView) ViewLookup.styleDarkTextAndFind(shareText, "tv_share_bs_select", shareText, mainActivity, R.id.bt_use_as_wallpaper);
            ViewUtils.setDarkTextColor(wallpaperButton);
            // The select sheet's line, its three dividers and its two action rows all get the dark
            // background.
            View lineView = mainActivity.findViewById(R.id.v_line_1);
            ViewUtils.setDarkBackground(lineView);
            View selectDivider1 = mainActivity.findViewById(R.id.v_divider_1_bs_select);
            ViewUtils.setDarkBackground(selectDivider1);
            View selectDivider2 = mainActivity.findViewById(R.id.v_divider_2_bs_select);
            ViewUtils.setDarkBackground(selectDivider2);
            View selectDivider3 = mainActivity.findViewById(R.id.v_divider_3_bs_select);
            ViewUtils.setDarkBackground(selectDivider3);
            RelativeLayout actionRow1 = (RelativeLayout) mainActivity.findViewById(R.id.rl_action_1);
            ViewUtils.setDarkBackground(actionRow1);
            RelativeLayout wallpaperRow = (RelativeLayout) mainActivity.findViewById(R.id.rl_use_as_wallpaper);
            ViewUtils.setDarkBackground(wallpaperRow);
            // The icon chain works like the text chain. Its last call passes the share icon and
            // returns the container of the more sheet, which is why that result is cast to
            // LinearLayout.
            ImageView moveToAlbumIcon = (ImageView) mainActivity.findViewById(R.id.iv_move_to_album_bs_select);
            ImageView copyToAlbumIcon = (ImageView) ViewLookup.styleDarkIconAndFind(moveToAlbumIcon, "iv_move_to_album_bs_select", moveToAlbumIcon, mainActivity, R.id.iv_copy_to_album_bs_select);
            ImageView hideIcon = (ImageView) ViewLookup.styleDarkIconAndFind(copyToAlbumIcon, "iv_copy_to_album_bs_select", copyToAlbumIcon, mainActivity, R.id.iv_hide_bs_select);
            ImageView shareIcon = (ImageView) ViewLookup.styleDarkIconAndFind(hideIcon, "iv_hide_bs_select", hideIcon, mainActivity, R.id.iv_share_bs_select);
            LinearLayout moreSheet = (LinearLayout) ViewLookup.styleDarkIconAndFind(shareIcon, "iv_share_bs_select", shareIcon, mainActivity, R.id.bs_more);
            ViewUtils.setDarkBackground(moreSheet);
            // The more sheet's title starts a second text chain through the zoom, ratio and three
            // filter labels.
            TextView moreTitle = (TextView) mainActivity.findViewById(R.id.tv_title_bs_more);
            TextView zoomInText = (TextView) ViewLookup.styleDarkTextAndFind(moreTitle, "tv_title_bs_more", moreTitle, mainActivity, R.id.tv_zoom_in_bs_more);
            TextView zoomOutText = (TextView) ViewLookup.styleDarkTextAndFind(zoomInText, "tv_zoom_in_bs_more", zoomInText, mainActivity, R.id.tv_zoom_out_bs_more);
            TextView changeRatioText = (TextView) ViewLookup.styleDarkTextAndFind(zoomOutText, "tv_zoom_out_bs_more", zoomOutText, mainActivity, R.id.tv_change_ratio_bs_more);
            TextView filterNoneText = (TextView) ViewLookup.styleDarkTextAndFind(changeRatioText, "tv_change_ratio_bs_more", changeRatioText, mainActivity, R.id.tv_filter_none_bs_more);
            TextView filterPhotoText = (TextView) ViewLookup.styleDarkTextAndFind(filterNoneText, "tv_filter_none_bs_more", filterNoneText, mainActivity, R.id.tv_filter_photo_bs_more);
            TextView filterVideoText = (TextView) ViewLookup.styleDarkTextAndFind(filterPhotoText, "tv_filter_photo_bs_more", filterPhotoText, mainActivity, R.id.tv_filter_video_bs_more);
            // The video filter label ends the chain, so like the wallpaper button it is coloured
            // directly.
            ViewUtils.setDarkTextColor(filterVideoText);
            // The more sheet's dividers and its two action rows follow, each with the dark
            // background.
            View divider0 = mainActivity.findViewById(R.id.v_divider_0);
            ViewUtils.setDarkBackground(divider0);
            View divider1 = mainActivity.findViewById(R.id.v_divider_1);
            ViewUtils.setDarkBackground(divider1);
            View divider2 = mainActivity.findViewById(R.id.v_divider_2);
            ViewUtils.setDarkBackground(divider2);
            View divider4 = mainActivity.findViewById(R.id.v_divider_4);
            ViewUtils.setDarkBackground(divider4);
            View divider5 = mainActivity.findViewById(R.id.v_divider_5);
            ViewUtils.setDarkBackground(divider5);
            RelativeLayout actionRow2 = (RelativeLayout) mainActivity.findViewById(R.id.rl_action_2);
            ViewUtils.setDarkBackground(actionRow2);
            RelativeLayout actionRow3 = (RelativeLayout) mainActivity.findViewById(R.id.rl_action_3);
            ViewUtils.setDarkBackground(actionRow3);
            // This icon chain covers zoom in, zoom out and change ratio. Its final call passes the
            // ratio icon and yields the albums sheet container.
            ImageView zoomInIcon = (ImageView) mainActivity.findViewById(R.id.iv_zoom_in_bs_more);
            ImageView zoomOutIcon = (ImageView) ViewLookup.styleDarkIconAndFind(zoomInIcon, "iv_zoom_in_bs_more", zoomInIcon, mainActivity, R.id.iv_zoom_out_bs_more);
            ImageView changeRatioIcon = (ImageView) ViewLookup.styleDarkIconAndFind(zoomOutIcon, "iv_zoom_out_bs_more", zoomOutIcon, mainActivity, R.id.iv_change_ratio_bs_more);
            LinearLayout albumsSheet = (LinearLayout) ViewLookup.styleDarkIconAndFind(changeRatioIcon, "iv_change_ratio_bs_more", changeRatioIcon, mainActivity, R.id.bs_albums);
            ViewUtils.setDarkBackground(albumsSheet);
            // The albums title chain ends on the content container of the bottom action dialog, so
            // the dialog is restyled together with the albums sheet.
            TextView albumsTitle = (TextView) mainActivity.findViewById(R.id.tv_title_bs_albums);
            ConstraintLayout dialogContent = (ConstraintLayout) ViewLookup.styleDarkTextAndFind(albumsTitle, "tv_title_bs_albums", albumsTitle, mainActivity, R.id.cl_content_view_bottom_action_dialog);
            ViewUtils.setDarkBackground(dialogContent);
            RelativeLayout cancelButton = (RelativeLayout) mainActivity.findViewById(R.id.bt_cancel_bottom_action_dialog);
            ViewUtils.setDarkBackground(cancelButton);
            // The dialog description chain returns the separator line, an ImageView. It then gets
            // a background colour, not a text or icon colour.
            TextView dialogDescription = (TextView) mainActivity.findViewById(R.id.tv_des_bottom_action_dialog);
            ImageView separateLine = (ImageView) ViewLookup.styleDarkTextAndFind(dialogDescription, "tv_des_bottom_action_dialog", dialogDescription, mainActivity, R.id.separate_line_bottom_action_dialog);
            ViewUtils.setDarkBackground(separateLine);
            // Returning here keeps the light styling below from overwriting the dark colours just
            // applied.
            return;
        }
        // In light mode the label and spinner are black on a white background; the rest mirrors
        // the dark branch step for step.
        mainActivity.getLoadingProgress().setLabel("Please wait", ContextCompat.getColor(mainActivity, R.color.colorBlack));
        mainActivity.getLoadingProgress().setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.colorWhite));
        mainActivity.getLoadingProgress().setSpinnerColor(ContextCompat.getColor(mainActivity, R.color.colorBlack));
        LinearLayout selectSheet = (LinearLayout) mainActivity.findViewById(R.id.bs_select);
        ViewUtils.setLightBackground(selectSheet);
        TextView selectTitle = (TextView) mainActivity.findViewById(R.id.tv_title_bs_select);
        // The id names passed here match the dark branch exactly, so renaming a view id means
        // updating the string in both branches.
        TextView moveToAlbumText = (TextView) ViewLookup.styleLightTextAndFind(selectTitle, "tv_title_bs_select", selectTitle, mainActivity, R.id.tv_move_to_album_bs_select);
        TextView copyToAlbumText = (TextView) ViewLookup.styleLightTextAndFind(moveToAlbumText, "tv_move_to_album_bs_select", moveToAlbumText, mainActivity, R.id.tv_copy_to_album_bs_select);
        TextView hideText = (TextView) ViewLookup.styleLightTextAndFind(copyToAlbumText, "tv_copy_to_album_bs_select", copyToAlbumText, mainActivity, R.id.tv_hide_bs_select);
        TextView shareText = (TextView) ViewLookup.styleLightTextAndFind(hideText, "tv_hide_bs_select", hideText, mainActivity, R.id.tv_share_bs_select);
        TextView wallpaperButton = (TextView) ViewLookup.styleLightTextAndFind(shareText, "tv_share_bs_select", shareText, mainActivity, R.id.bt_use_as_wallpaper);
        // As in the dark branch, the wallpaper button ends the select text chain and is coloured
        // directly.
        ViewUtils.setLightTextColor(wallpaperButton);
        View lineView = mainActivity.findViewById(R.id.v_line_1);
        ViewUtils.setLightBackground(lineView);
        View selectDivider1 = mainActivity.findViewById(R.id.v_divider_1_bs_select);
        ViewUtils.setLightBackground(selectDivider1);
        View selectDivider2 = mainActivity.findViewById(R.id.v_divider_2_bs_select);
        ViewUtils.setLightBackground(selectDivider2);
        View selectDivider3 = mainActivity.findViewById(R.id.v_divider_3_bs_select);
        ViewUtils.setLightBackground(selectDivider3);
        // These are the same two action rows as in the dark branch; without this reset they would
        // keep the dark background after a switch back.
        RelativeLayout actionRow1 = (RelativeLayout) mainActivity.findViewById(R.id.rl_action_1);
        ViewUtils.setLightBackground(actionRow1);
        RelativeLayout wallpaperRow = (RelativeLayout) mainActivity.findViewById(R.id.rl_use_as_wallpaper);
        ViewUtils.setLightBackground(wallpaperRow);
        ImageView moveToAlbumIcon = (ImageView) mainActivity.findViewById(R.id.iv_move_to_album_bs_select);
        // The light icon chain follows the same hand-off, ending on the more sheet container.
        ImageView copyToAlbumIcon = (ImageView) ViewLookup.styleLightIconAndFind(moveToAlbumIcon, "iv_move_to_album_bs_select", moveToAlbumIcon, mainActivity, R.id.iv_copy_to_album_bs_select);
        ImageView hideIcon = (ImageView) ViewLookup.styleLightIconAndFind(copyToAlbumIcon, "iv_copy_to_album_bs_select", copyToAlbumIcon, mainActivity, R.id.iv_hide_bs_select);
        ImageView shareIcon = (ImageView) ViewLookup.styleLightIconAndFind(hideIcon, "iv_hide_bs_select", hideIcon, mainActivity, R.id.iv_share_bs_select);
        LinearLayout moreSheet = (LinearLayout) ViewLookup.styleLightIconAndFind(shareIcon, "iv_share_bs_select", shareIcon, mainActivity, R.id.bs_more);
        ViewUtils.setLightBackground(moreSheet);
        TextView moreTitle = (TextView) mainActivity.findViewById(R.id.tv_title_bs_more);
        // The more sheet's label chain runs zoom in, zoom out, change ratio, then the none, photo
        // and video filters.
        TextView zoomInText = (TextView) ViewLookup.styleLightTextAndFind(moreTitle, "tv_title_bs_more", moreTitle, mainActivity, R.id.tv_zoom_in_bs_more);
        TextView zoomOutText = (TextView) ViewLookup.styleLightTextAndFind(zoomInText, "tv_zoom_in_bs_more", zoomInText, mainActivity, R.id.tv_zoom_out_bs_more);
        TextView changeRatioText = (TextView) ViewLookup.styleLightTextAndFind(zoomOutText, "tv_zoom_out_bs_more", zoomOutText, mainActivity, R.id.tv_change_ratio_bs_more);
        TextView filterNoneText = (TextView) ViewLookup.styleLightTextAndFind(changeRatioText, "tv_change_ratio_bs_more", changeRatioText, mainActivity, R.id.tv_filter_none_bs_more);
        TextView filterPhotoText = (TextView) ViewLookup.styleLightTextAndFind(filterNoneText, "tv_filter_none_bs_more", filterNoneText, mainActivity, R.id.tv_filter_photo_bs_more);
        TextView filterVideoText = (TextView) ViewLookup.styleLightTextAndFind(filterPhotoText, "tv_filter_photo_bs_more", filterPhotoText, mainActivity, R.id.tv_filter_video_bs_more);
        ViewUtils.setLightTextColor(filterVideoText);
        // The same five dividers as in the dark branch are reset to the light background.
        View divider0 = mainActivity.findViewById(R.id.v_divider_0);
        ViewUtils.setLightBackground(divider0);
        View divider1 = mainActivity.findViewById(R.id.v_divider_1);
        ViewUtils.setLightBackground(divider1);
        View divider2 = mainActivity.findViewById(R.id.v_divider_2);
        ViewUtils.setLightBackground(divider2);
        View divider4 = mainActivity.findViewById(R.id.v_divider_4);
        ViewUtils.setLightBackground(divider4);
        View divider5 = mainActivity.findViewById(R.id.v_divider_5);
        ViewUtils.setLightBackground(divider5);
        RelativeLayout actionRow2 = (RelativeLayout) mainActivity.findViewById(R.id.rl_action_2);
        ViewUtils.setLightBackground(actionRow2);
        RelativeLayout actionRow3 = (RelativeLayout) mainActivity.findViewById(R.id.rl_action_3);
        ViewUtils.setLightBackground(actionRow3);
        ImageView zoomInIcon = (ImageView) mainActivity.findViewById(R.id.iv_zoom_in_bs_more);
        // The final call of this icon chain returns the albums sheet, so the casts must keep
        // matching each next id's view type.
        ImageView zoomOutIcon = (ImageView) ViewLookup.styleLightIconAndFind(zoomInIcon, "iv_zoom_in_bs_more", zoomInIcon, mainActivity, R.id.iv_zoom_out_bs_more);
        ImageView changeRatioIcon = (ImageView) ViewLookup.styleLightIconAndFind(zoomOutIcon, "iv_zoom_out_bs_more", zoomOutIcon, mainActivity, R.id.iv_change_ratio_bs_more);
        LinearLayout albumsSheet = (LinearLayout) ViewLookup.styleLightIconAndFind(changeRatioIcon, "iv_change_ratio_bs_more", changeRatioIcon, mainActivity, R.id.bs_albums);
        ViewUtils.setLightBackground(albumsSheet);
        TextView albumsTitle = (TextView) mainActivity.findViewById(R.id.tv_title_bs_albums);
        // The albums title chain again reaches the dialog content container, which is then given
        // the light background.
        ConstraintLayout dialogContent = (ConstraintLayout) ViewLookup.styleLightTextAndFind(albumsTitle, "tv_title_bs_albums", albumsTitle, mainActivity, R.id.cl_content_view_bottom_action_dialog);
        ViewUtils.setLightBackground(dialogContent);
        RelativeLayout cancelButton = (RelativeLayout) mainActivity.findViewById(R.id.bt_cancel_bottom_action_dialog);
        ViewUtils.setLightBackground(cancelButton);
        TextView dialogDescription = (TextView) mainActivity.findViewById(R.id.tv_des_bottom_action_dialog);
        // The separator line returned here ends the whole sequence; no view after it is restyled.
        ImageView separateLine = (ImageView) ViewLookup.styleLightTextAndFind(dialogDescription, "tv_des_bottom_action_dialog", dialogDescription, mainActivity, R.id.separate_line_bottom_action_dialog);
        ViewUtils.setLightBackground(separateLine);
    }
}
