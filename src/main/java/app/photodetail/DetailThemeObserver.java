/*
 * Observes a Boolean and switches thirteen views of the PhotoDetailFragment overlay between dark
 * and light styles. Both branches visit the same views in the same order and use the matching
 * helper pair for each. That is background for the six containers, text colour for the four text
 * views and line colour for the three separators. A view added to one branch needs its counterpart
 * added to the other.
 */
package app.photodetail;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belnerio.gallerypro.R;
import app.util.view.ViewUtils;

import androidx.lifecycle.Observer;

/**
 * Restyles the whole overlay (title, date and time, separators, sub-list, seek bar and
 * bottom bar) from a Boolean value.
 */
public final class DetailThemeObserver implements Observer {
    /**
     * The fragment whose view tree is restyled on each change.
     */
    public final PhotoDetailFragment fragment;

    public DetailThemeObserver(final PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Observer is used raw, so the value arrives as Object and is cast here.
     */
    @Override
    public final void onChanged(final Object value) {

        Fragment fragment = this.fragment;
        // A non-Boolean value throws ClassCastException, and a null value throws
        // NullPointerException when booleanValue() unboxes it.
        Boolean isDark = (Boolean) value;
        // true gives the dark styles and false the light ones. Each view is looked up again through
        // getView() rather than cached, so the current view tree is always used.
        if (isDark.booleanValue()) {
            // When getView() is null, each lookup yields null, and that null is passed to the
            // ViewUtils helper unchanged.
            View view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rv_photo_detail);
            ViewUtils.setDarkBackground(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.v_fake_for_blocking_gesture);
            ViewUtils.setDarkBackground(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rl_title_view_photo_detail);
            ViewUtils.setDarkBackground(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_date_photo_detail);
            // Casting a null lookup to TextView is allowed, but a found view that is not a
            // TextView throws ClassCastException.
            ViewUtils.setDarkTextColor((TextView) view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_time_photo_detail);
            ViewUtils.setDarkTextColor((TextView) view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.separate_line);
            ViewUtils.setDarkLineColor(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.separate_line_4);
            ViewUtils.setDarkLineColor(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.separate_line_5);
            ViewUtils.setDarkLineColor(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.ln_sub_recycler_view);
            ViewUtils.setDarkBackground(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.cl_seek_bar_view);
            ViewUtils.setDarkBackground(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rl_bottom_view_photo_detail);
            ViewUtils.setDarkBackground(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_video_progress);
            ViewUtils.setDarkTextColor((TextView) view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_video_duration);
            ViewUtils.setDarkTextColor((TextView) view);
        } else {
            // Same thirteen ids as the dark branch, in the same order, with the light helpers.
            View view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rv_photo_detail);
            ViewUtils.setLightBackground(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.v_fake_for_blocking_gesture);
            ViewUtils.setLightBackground(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rl_title_view_photo_detail);
            ViewUtils.setLightBackground(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_date_photo_detail);
            ViewUtils.setLightTextColor((TextView) view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_time_photo_detail);
            ViewUtils.setLightTextColor((TextView) view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.separate_line);
            ViewUtils.setLightLineColor(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.separate_line_4);
            ViewUtils.setLightLineColor(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.separate_line_5);
            ViewUtils.setLightLineColor(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.ln_sub_recycler_view);
            ViewUtils.setLightBackground(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.cl_seek_bar_view);
            ViewUtils.setLightBackground(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rl_bottom_view_photo_detail);
            ViewUtils.setLightBackground(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_video_progress);
            ViewUtils.setLightTextColor((TextView) view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_video_duration);
            ViewUtils.setLightTextColor((TextView) view);
        }

    }
}
