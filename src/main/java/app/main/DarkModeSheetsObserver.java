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
     * Held for the observer's whole life. Every view below is looked up through this activity on
     * each change, so the activity must already have its content view set.
     */
    public final MainActivity activity;

    public DarkModeSheetsObserver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs for every emitted value. True shows the sheet views with dark styling; false hides the
     * same views with light styling. Both branches walk the same ids in the same order, so add or
     * remove a view in both.
     */
    @Override
    public final void onChanged(Boolean bool) {
        MainActivity mainActivity = this.activity;
        // A null value never reaches either branch: at the latest, unboxing with booleanValue()
        // throws a NullPointerException here.
        if (bool.booleanValue()) {
            // Dark styling means white title and text on the dark sheet background. The title
            // colour is passed separately from the text colour, so keep the two equal.
            mainActivity.getLoadingProgress().setLabel("Please wait", ContextCompat.getColor(mainActivity, R.color.colorWhite));
            mainActivity.getLoadingProgress().setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.colorBottomSheetActionBackgroundDark));
            mainActivity.getLoadingProgress().setSpinnerColor(ContextCompat.getColor(mainActivity, R.color.colorWhite));
            // findViewById returns null when the id is not in the current content view. The cast
            // of null still succeeds, so the null is passed on rather than failing on this line.
            LinearLayout selectSheet = (LinearLayout) mainActivity.findViewById(R.id.bs_select);
            ViewUtils.showLinearLayout(selectSheet);
            TextView selectTitle = (TextView) mainActivity.findViewById(R.id.tv_title_bs_select);
            // Chained lookups: each result is the input to the next call, so this sequence must
            // stay in order. The string names the view being passed in, not the id being fetched,
            // and must move with it when lines are reordered.
            TextView moveToAlbumText = (TextView) ViewLookup.findNextVisible(selectTitle, "tv_title_bs_select", selectTitle, mainActivity, R.id.tv_move_to_album_bs_select);
            TextView copyToAlbumText = (TextView) ViewLookup.findNextVisible(moveToAlbumText, "tv_move_to_album_bs_select", moveToAlbumText, mainActivity, R.id.tv_copy_to_album_bs_select);
            TextView hideText = (TextView) ViewLookup.findNextVisible(copyToAlbumText, "tv_copy_to_album_bs_select", copyToAlbumText, mainActivity, R.id.tv_hide_bs_select);
            TextView shareText = (TextView) ViewLookup.findNextVisible(hideText, "tv_hide_bs_select", hideText, mainActivity, R.id.tv_share_bs_select);
            // Each cast must match the widget type the layout declares for that id, or a
            // ClassCastException is thrown on that line.
            TextView wallpaperButton = (TextView) ViewLookup.findNextVisible(shareText, "tv_share_bs_select", shareText, mainActivity, R.id.bt_use_as_wallpaper);
            ViewUtils.showTextView(wallpaperButton);
            View lineView = mainActivity.findViewById(R.id.v_line_1);
            ViewUtils.showView(lineView);
            View selectDivider1 = mainActivity.findViewById(R.id.v_divider_1_bs_select);
            ViewUtils.showView(selectDivider1);
            View selectDivider2 = mainActivity.findViewById(R.id.v_divider_2_bs_select);
            ViewUtils.showView(selectDivider2);
            View selectDivider3 = mainActivity.findViewById(R.id.v_divider_3_bs_select);
            ViewUtils.showView(selectDivider3);
            // Row containers are toggled separately from their labels and icons, so a new row
            // needs its own call here.
            RelativeLayout actionRow1 = (RelativeLayout) mainActivity.findViewById(R.id.rl_action_1);
            ViewUtils.showLayout(actionRow1);
            RelativeLayout wallpaperRow = (RelativeLayout) mainActivity.findViewById(R.id.rl_use_as_wallpaper);
            ViewUtils.showLayout(wallpaperRow);
            ImageView moveToAlbumIcon = (ImageView) mainActivity.findViewById(R.id.iv_move_to_album_bs_select);
            ImageView copyToAlbumIcon = (ImageView) ViewLookup.findNextVisibleImage(moveToAlbumIcon, "iv_move_to_album_bs_select", moveToAlbumIcon, mainActivity, R.id.iv_copy_to_album_bs_select);
            ImageView hideIcon = (ImageView) ViewLookup.findNextVisibleImage(copyToAlbumIcon, "iv_copy_to_album_bs_select", copyToAlbumIcon, mainActivity, R.id.iv_hide_bs_select);
            ImageView shareIcon = (ImageView) ViewLookup.findNextVisibleImage(hideIcon, "iv_hide_bs_select", hideIcon, mainActivity, R.id.iv_share_bs_select);
            // The icon chain ends by fetching the next sheet's container, which is why this last
            // result is cast to LinearLayout and not ImageView.
            LinearLayout moreSheet = (LinearLayout) ViewLookup.findNextVisibleImage(shareIcon, "iv_share_bs_select", shareIcon, mainActivity, R.id.bs_more);
            ViewUtils.showLinearLayout(moreSheet);
            TextView moreTitle = (TextView) mainActivity.findViewById(R.id.tv_title_bs_more);
            // The more sheet uses the same chaining: zoom and ratio labels first, then the three
            // filter labels.
            TextView zoomInText = (TextView) ViewLookup.findNextVisible(moreTitle, "tv_title_bs_more", moreTitle, mainActivity, R.id.tv_zoom_in_bs_more);
            TextView zoomOutText = (TextView) ViewLookup.findNextVisible(zoomInText, "tv_zoom_in_bs_more", zoomInText, mainActivity, R.id.tv_zoom_out_bs_more);
            TextView changeRatioText = (TextView) ViewLookup.findNextVisible(zoomOutText, "tv_zoom_out_bs_more", zoomOutText, mainActivity, R.id.tv_change_ratio_bs_more);
            TextView filterNoneText = (TextView) ViewLookup.findNextVisible(changeRatioText, "tv_change_ratio_bs_more", changeRatioText, mainActivity, R.id.tv_filter_none_bs_more);
            TextView filterPhotoText = (TextView) ViewLookup.findNextVisible(filterNoneText, "tv_filter_none_bs_more", filterNoneText, mainActivity, R.id.tv_filter_photo_bs_more);
            TextView filterVideoText = (TextView) ViewLookup.findNextVisible(filterPhotoText, "tv_filter_photo_bs_more", filterPhotoText, mainActivity, R.id.tv_filter_video_bs_more);
            ViewUtils.showTextView(filterVideoText);
            // Dividers 0, 1, 2, 4 and 5 of the more sheet are toggled one by one. Each needs its
            // own show call here and a matching hide call below.
            View divider0 = mainActivity.findViewById(R.id.v_divider_0);
            ViewUtils.showView(divider0);
            View divider1 = mainActivity.findViewById(R.id.v_divider_1);
            ViewUtils.showView(divider1);
            View divider2 = mainActivity.findViewById(R.id.v_divider_2);
            ViewUtils.showView(divider2);
            View divider4 = mainActivity.findViewById(R.id.v_divider_4);
            ViewUtils.showView(divider4);
            View divider5 = mainActivity.findViewById(R.id.v_divider_5);
            ViewUtils.showView(divider5);
            // Action rows 2 and 3 follow the dividers. Row 1 is handled with the select sheet
            // above.
            RelativeLayout actionRow2 = (RelativeLayout) mainActivity.findViewById(R.id.rl_action_2);
            ViewUtils.showLayout(actionRow2);
            RelativeLayout actionRow3 = (RelativeLayout) mainActivity.findViewById(R.id.rl_action_3);
            ViewUtils.showLayout(actionRow3);
            ImageView zoomInIcon = (ImageView) mainActivity.findViewById(R.id.iv_zoom_in_bs_more);
            ImageView zoomOutIcon = (ImageView) ViewLookup.findNextVisibleImage(zoomInIcon, "iv_zoom_in_bs_more", zoomInIcon, mainActivity, R.id.iv_zoom_out_bs_more);
            ImageView changeRatioIcon = (ImageView) ViewLookup.findNextVisibleImage(zoomOutIcon, "iv_zoom_out_bs_more", zoomOutIcon, mainActivity, R.id.iv_change_ratio_bs_more);
            // Here again the last step of the chain crosses into the next sheet, bs_albums.
            LinearLayout albumsSheet = (LinearLayout) ViewLookup.findNextVisibleImage(changeRatioIcon, "iv_change_ratio_bs_more", changeRatioIcon, mainActivity, R.id.bs_albums);
            ViewUtils.showLinearLayout(albumsSheet);
            TextView albumsTitle = (TextView) mainActivity.findViewById(R.id.tv_title_bs_albums);
            // The albums title chain leads to the bottom action dialog's content view, which is a
            // ConstraintLayout.
            ConstraintLayout dialogContent = (ConstraintLayout) ViewLookup.findNextVisible(albumsTitle, "tv_title_bs_albums", albumsTitle, mainActivity, R.id.cl_content_view_bottom_action_dialog);
            ViewUtils.showLayout(dialogContent);
            RelativeLayout cancelButton = (RelativeLayout) mainActivity.findViewById(R.id.bt_cancel_bottom_action_dialog);
            ViewUtils.showLayout(cancelButton);
            TextView dialogDescription = (TextView) mainActivity.findViewById(R.id.tv_des_bottom_action_dialog);
            // This lookup starts from the dialog description and ends at the separator line, whose
            // result is cast to ImageView.
            ImageView separateLine = (ImageView) ViewLookup.findNextVisible(dialogDescription, "tv_des_bottom_action_dialog", dialogDescription, mainActivity, R.id.separate_line_bottom_action_dialog);
            ViewUtils.showView(separateLine);
            // Without this return, the hide code below would run straight after and undo the dark
            // branch.
            return;
        }
        // Light styling is the mirror of the dark branch: black title and text on a white
        // background.
        mainActivity.getLoadingProgress().setLabel("Please wait", ContextCompat.getColor(mainActivity, R.color.colorBlack));
        mainActivity.getLoadingProgress().setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.colorWhite));
        mainActivity.getLoadingProgress().setSpinnerColor(ContextCompat.getColor(mainActivity, R.color.colorBlack));
        // Views are hidden in the same order they are shown above, including every divider and
        // action row.
        LinearLayout selectSheet = (LinearLayout) mainActivity.findViewById(R.id.bs_select);
        ViewUtils.hideLinearLayout(selectSheet);
        TextView selectTitle = (TextView) mainActivity.findViewById(R.id.tv_title_bs_select);
        TextView moveToAlbumText = (TextView) ViewLookup.findNextHidden(selectTitle, "tv_title_bs_select", selectTitle, mainActivity, R.id.tv_move_to_album_bs_select);
        TextView copyToAlbumText = (TextView) ViewLookup.findNextHidden(moveToAlbumText, "tv_move_to_album_bs_select", moveToAlbumText, mainActivity, R.id.tv_copy_to_album_bs_select);
        TextView hideText = (TextView) ViewLookup.findNextHidden(copyToAlbumText, "tv_copy_to_album_bs_select", copyToAlbumText, mainActivity, R.id.tv_hide_bs_select);
        TextView shareText = (TextView) ViewLookup.findNextHidden(hideText, "tv_hide_bs_select", hideText, mainActivity, R.id.tv_share_bs_select);
        TextView wallpaperButton = (TextView) ViewLookup.findNextHidden(shareText, "tv_share_bs_select", shareText, mainActivity, R.id.bt_use_as_wallpaper);
        ViewUtils.hideTextView(wallpaperButton);
        View lineView = mainActivity.findViewById(R.id.v_line_1);
        ViewUtils.hideView(lineView);
        View selectDivider1 = mainActivity.findViewById(R.id.v_divider_1_bs_select);
        ViewUtils.hideView(selectDivider1);
        View selectDivider2 = mainActivity.findViewById(R.id.v_divider_2_bs_select);
        ViewUtils.hideView(selectDivider2);
        View selectDivider3 = mainActivity.findViewById(R.id.v_divider_3_bs_select);
        ViewUtils.hideView(selectDivider3);
        RelativeLayout actionRow1 = (RelativeLayout) mainActivity.findViewById(R.id.rl_action_1);
        ViewUtils.hideLayout(actionRow1);
        RelativeLayout wallpaperRow = (RelativeLayout) mainActivity.findViewById(R.id.rl_use_as_wallpaper);
        ViewUtils.hideLayout(wallpaperRow);
        ImageView moveToAlbumIcon = (ImageView) mainActivity.findViewById(R.id.iv_move_to_album_bs_select);
        ImageView copyToAlbumIcon = (ImageView) ViewLookup.findNextHiddenImage(moveToAlbumIcon, "iv_move_to_album_bs_select", moveToAlbumIcon, mainActivity, R.id.iv_copy_to_album_bs_select);
        ImageView hideIcon = (ImageView) ViewLookup.findNextHiddenImage(copyToAlbumIcon, "iv_copy_to_album_bs_select", copyToAlbumIcon, mainActivity, R.id.iv_hide_bs_select);
        ImageView shareIcon = (ImageView) ViewLookup.findNextHiddenImage(hideIcon, "iv_hide_bs_select", hideIcon, mainActivity, R.id.iv_share_bs_select);
        // As in the dark branch, the icon hide chain ends on the bs_more container.
        LinearLayout moreSheet = (LinearLayout) ViewLookup.findNextHiddenImage(shareIcon, "iv_share_bs_select", shareIcon, mainActivity, R.id.bs_more);
        ViewUtils.hideLinearLayout(moreSheet);
        TextView moreTitle = (TextView) mainActivity.findViewById(R.id.tv_title_bs_more);
        TextView zoomInText = (TextView) ViewLookup.findNextHidden(moreTitle, "tv_title_bs_more", moreTitle, mainActivity, R.id.tv_zoom_in_bs_more);
        TextView zoomOutText = (TextView) ViewLookup.findNextHidden(zoomInText, "tv_zoom_in_bs_more", zoomInText, mainActivity, R.id.tv_zoom_out_bs_more);
        TextView changeRatioText = (TextView) ViewLookup.findNextHidden(zoomOutText, "tv_zoom_out_bs_more", zoomOutText, mainActivity, R.id.tv_change_ratio_bs_more);
        TextView filterNoneText = (TextView) ViewLookup.findNextHidden(changeRatioText, "tv_change_ratio_bs_more", changeRatioText, mainActivity, R.id.tv_filter_none_bs_more);
        TextView filterPhotoText = (TextView) ViewLookup.findNextHidden(filterNoneText, "tv_filter_none_bs_more", filterNoneText, mainActivity, R.id.tv_filter_photo_bs_more);
        TextView filterVideoText = (TextView) ViewLookup.findNextHidden(filterPhotoText, "tv_filter_photo_bs_more", filterPhotoText, mainActivity, R.id.tv_filter_video_bs_more);
        ViewUtils.hideTextView(filterVideoText);
        View divider0 = mainActivity.findViewById(R.id.v_divider_0);
        ViewUtils.hideView(divider0);
        View divider1 = mainActivity.findViewById(R.id.v_divider_1);
        ViewUtils.hideView(divider1);
        View divider2 = mainActivity.findViewById(R.id.v_divider_2);
        ViewUtils.hideView(divider2);
        View divider4 = mainActivity.findViewById(R.id.v_divider_4);
        ViewUtils.hideView(divider4);
        View divider5 = mainActivity.findViewById(R.id.v_divider_5);
        ViewUtils.hideView(divider5);
        RelativeLayout actionRow2 = (RelativeLayout) mainActivity.findViewById(R.id.rl_action_2);
        ViewUtils.hideLayout(actionRow2);
        RelativeLayout actionRow3 = (RelativeLayout) mainActivity.findViewById(R.id.rl_action_3);
        ViewUtils.hideLayout(actionRow3);
        ImageView zoomInIcon = (ImageView) mainActivity.findViewById(R.id.iv_zoom_in_bs_more);
        ImageView zoomOutIcon = (ImageView) ViewLookup.findNextHiddenImage(zoomInIcon, "iv_zoom_in_bs_more", zoomInIcon, mainActivity, R.id.iv_zoom_out_bs_more);
        ImageView changeRatioIcon = (ImageView) ViewLookup.findNextHiddenImage(zoomOutIcon, "iv_zoom_out_bs_more", zoomOutIcon, mainActivity, R.id.iv_change_ratio_bs_more);
        LinearLayout albumsSheet = (LinearLayout) ViewLookup.findNextHiddenImage(changeRatioIcon, "iv_change_ratio_bs_more", changeRatioIcon, mainActivity, R.id.bs_albums);
        ViewUtils.hideLinearLayout(albumsSheet);
        TextView albumsTitle = (TextView) mainActivity.findViewById(R.id.tv_title_bs_albums);
        ConstraintLayout dialogContent = (ConstraintLayout) ViewLookup.findNextHidden(albumsTitle, "tv_title_bs_albums", albumsTitle, mainActivity, R.id.cl_content_view_bottom_action_dialog);
        ViewUtils.hideLayout(dialogContent);
        RelativeLayout cancelButton = (RelativeLayout) mainActivity.findViewById(R.id.bt_cancel_bottom_action_dialog);
        ViewUtils.hideLayout(cancelButton);
        TextView dialogDescription = (TextView) mainActivity.findViewById(R.id.tv_des_bottom_action_dialog);
        ImageView separateLine = (ImageView) ViewLookup.findNextHidden(dialogDescription, "tv_des_bottom_action_dialog", dialogDescription, mainActivity, R.id.separate_line_bottom_action_dialog);
        ViewUtils.hideView(separateLine);
    }
}
