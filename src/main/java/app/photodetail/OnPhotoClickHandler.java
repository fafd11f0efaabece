package app.photodetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media.model.MediaData;
import app.util.view.ViewUtils;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * A tap on the main photo toggles the viewer controls. If controlsHidden is true the controls are
 * hidden and fade back in; otherwise, unless isStopped is set, they fade out. In every case the
 * tapped item becomes currentMedia.
 */
public final class OnPhotoClickHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<MediaData, Unit> {

    public final PhotoDetailFragment fragment;

    public OnPhotoClickHandler(PhotoDetailFragment photoDetailFragment) {
        super(1);
        this.fragment = photoDetailFragment;
    }

    @Override
    public final Unit invoke(MediaData mediaData) {
        MediaData media = mediaData;
        Intrinsics.checkNotNullParameter(media, "media");
        Timber.e("CLICK PHOTO DETAIL!");
        PhotoDetailFragment photoDetailFragment = this.fragment;
        // controlsHidden here marks hidden controls. TitleFadeOutListener sets it and TitleFadeInListener
        // clears it.
        if (photoDetailFragment.controlsHidden) {
            // Fade the title, bottom bar, seek bar and thumbnail strip back in
            View root = photoDetailFragment.getView();
            View rl_title_view_photo_detail;
            if (root == null) {
                rl_title_view_photo_detail = null;
            } else {
                rl_title_view_photo_detail = root.findViewById(com.belnerio.gallerypro.R.id.rl_title_view_photo_detail);
            }
            View root2 = common.helpers.ViewLookup.showAndGetRoot(rl_title_view_photo_detail, "rl_title_view_photo_detail", rl_title_view_photo_detail, photoDetailFragment);
            View rl_bottom_view_photo_detail;
            if (root2 == null) {
                rl_bottom_view_photo_detail = null;
            } else {
                rl_bottom_view_photo_detail = root2.findViewById(com.belnerio.gallerypro.R.id.rl_bottom_view_photo_detail);
            }
            // The title fade-in sets no duration, unlike the 150 ms used elsewhere. controlsHidden
            // stays true until it ends, so a tap during the fade takes this branch again.
            View root3 = common.helpers.ViewLookup.showAndGetRoot(rl_bottom_view_photo_detail, "rl_bottom_view_photo_detail", rl_bottom_view_photo_detail, photoDetailFragment);
            ((ConstraintLayout) (root3 == null ? null
                    : root3.findViewById(com.belnerio.gallerypro.R.id.rl_title_view_photo_detail))).animate()
                    .alpha(1.0f).setListener(new TitleFadeInListener(photoDetailFragment));
            View root4 = photoDetailFragment.getView();
            View root5 = common.helpers.ViewLookup.fadeAndGetRoot((ConstraintLayout) (root4 == null ? null
                    : root4.findViewById(com.belnerio.gallerypro.R.id.rl_bottom_view_photo_detail)), 1.0f, 150L, photoDetailFragment);
            View root6 = common.helpers.ViewLookup.fadeAndGetRoot((ConstraintLayout) (root5 == null ? null
                    : root5.findViewById(com.belnerio.gallerypro.R.id.cl_seek_bar_view)), 1.0f, 150L, photoDetailFragment);
            ((LinearLayout) (root6 == null ? null
                    : root6.findViewById(com.belnerio.gallerypro.R.id.ln_sub_recycler_view))).animate().alpha(1.0f)
                    .setDuration(150L);
            // The background overlay fades to 0 as the controls fade to 1. The hide branch does
            // the reverse, with every explicit duration 150 ms.
            View root7 = photoDetailFragment.getView();
            ((LinearLayout) (root7 == null ? null
                    : root7.findViewById(com.belnerio.gallerypro.R.id.background_view_photo_detail))).animate()
                    .alpha(0.0f).setDuration(150L);
            // Expects a non-null isDarkMode value.
            if ((Boolean) common.helpers.ViewLookup.requireValue(photoDetailFragment.getMainViewModel().isDarkMode, "mainViewModel.isDarkMode.value!!")) {
                View root8 = photoDetailFragment.getView();
                View v_fake_for_blocking_gesture;
                if (root8 == null) {
                    v_fake_for_blocking_gesture = null;
                } else {
                    v_fake_for_blocking_gesture = root8.findViewById(com.belnerio.gallerypro.R.id.v_fake_for_blocking_gesture);
                }
                // In dark mode the gesture-blocking view and rv_photo_detail get the dark background.
                // In light mode both get the light one.
                ViewUtils.setDarkBackground(v_fake_for_blocking_gesture);
                View root9 = photoDetailFragment.getView();
                View rv_photo_detail;
                if (root9 == null) {
                    rv_photo_detail = null;
                } else {
                    rv_photo_detail = root9.findViewById(com.belnerio.gallerypro.R.id.rv_photo_detail);
                }
                ViewUtils.setDarkBackground(rv_photo_detail);
            } else {
                View root8 = photoDetailFragment.getView();
                View v_fake_for_blocking_gesture2;
                if (root8 == null) {
                    v_fake_for_blocking_gesture2 = null;
                } else {
                    v_fake_for_blocking_gesture2 = root8.findViewById(com.belnerio.gallerypro.R.id.v_fake_for_blocking_gesture);
                }
                ViewUtils.setLightBackground(v_fake_for_blocking_gesture2);
                View root9 = photoDetailFragment.getView();
                View rv_photo_detail2;
                if (root9 == null) {
                    rv_photo_detail2 = null;
                } else {
                    rv_photo_detail2 = root9.findViewById(com.belnerio.gallerypro.R.id.rv_photo_detail);
                }
                ViewUtils.setLightBackground(rv_photo_detail2);
            }
        } else if (!photoDetailFragment.isStopped) {
            // Fade the controls out and put the photo on a black background
            View root = photoDetailFragment.getView();
            ((ConstraintLayout) (root == null ? null
                    : root.findViewById(com.belnerio.gallerypro.R.id.rl_title_view_photo_detail))).animate()
                    .alpha(0.0f).setDuration(150L).setListener(new TitleFadeOutListener(photoDetailFragment));
            // TitleFadeOutListener sets controlsHidden only after this 150 ms fade, so a second tap within
            // that window runs this branch again.
            View root2 = photoDetailFragment.getView();
            View root3 = common.helpers.ViewLookup.fadeAndGetRoot((ConstraintLayout) (root2 == null ? null
                    : root2.findViewById(com.belnerio.gallerypro.R.id.rl_bottom_view_photo_detail)), 0.0f, 150L, photoDetailFragment);
            View root4 = common.helpers.ViewLookup.fadeAndGetRoot((ConstraintLayout) (root3 == null ? null
                    : root3.findViewById(com.belnerio.gallerypro.R.id.cl_seek_bar_view)), 0.0f, 150L, photoDetailFragment);
            ((LinearLayout) (root4 == null ? null
                    : root4.findViewById(com.belnerio.gallerypro.R.id.ln_sub_recycler_view))).animate().alpha(0.0f)
                    .setDuration(150L);
            View root5 = photoDetailFragment.getView();
            ((LinearLayout) (root5 == null ? null
                    : root5.findViewById(com.belnerio.gallerypro.R.id.background_view_photo_detail))).animate()
                    .alpha(1.0f).setDuration(150L);
            // The blocking view and rv_photo_detail both turn black here. The show branch again
            // resets these colors.
            View root6 = photoDetailFragment.getView();
            (root6 == null ? null : root6.findViewById(com.belnerio.gallerypro.R.id.v_fake_for_blocking_gesture))
                    .setBackgroundColor(androidx.core.content.ContextCompat.getColor(photoDetailFragment.requireContext(), com.belnerio.gallerypro.R.color.colorBlack));
            View root7 = photoDetailFragment.getView();
            ((RecyclerView) (root7 == null ? null : root7.findViewById(com.belnerio.gallerypro.R.id.rv_photo_detail)))
                    .setBackgroundColor(androidx.core.content.ContextCompat.getColor(photoDetailFragment.requireContext(), com.belnerio.gallerypro.R.color.colorBlack));
        }
        // Updated even when isStopped skipped every animation.
        this.fragment.currentMedia = media;
        return Unit.INSTANCE;
    }
}
