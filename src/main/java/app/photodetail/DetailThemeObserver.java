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
    public final PhotoDetailFragment fragment;

    public DetailThemeObserver(final PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {

        Fragment fragment = this.fragment;
        // Cast straight from the untyped value, with no type check before it.
        Boolean isDark = (Boolean) value;
        // true gives the dark styles and false the light ones. Each view is looked up again through
        // getView() rather than cached, so the current view tree is always used.
        if (isDark.booleanValue()) {
            // The pager and the gesture-blocking view use the plain show and hide helpers.
            View view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rv_photo_detail);
            ViewUtils.show(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.v_fake_for_blocking_gesture);
            ViewUtils.show(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rl_title_view_photo_detail);
            ViewUtils.show(view);
            // Date, time and the video time labels use the text variants of the helpers.
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_date_photo_detail);
            ViewUtils.showText((TextView) view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_time_photo_detail);
            ViewUtils.showText((TextView) view);
            // The three separator lines have their own show and hide helpers.
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.separate_line);
            ViewUtils.showSeparator(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.separate_line_4);
            ViewUtils.showSeparator(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.separate_line_5);
            ViewUtils.showSeparator(view);
            // The sub-list, seek bar and bottom bar are animated; the true argument is passed the
            // same way in both directions.
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.ln_sub_recycler_view);
            ViewUtils.showAnimated(view, true);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.cl_seek_bar_view);
            ViewUtils.showAnimated(view, true);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rl_bottom_view_photo_detail);
            ViewUtils.showAnimated(view, true);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_video_progress);
            ViewUtils.showText((TextView) view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_video_duration);
            ViewUtils.showText((TextView) view);
        } else {
            // Mirrors the show branch view for view, using the matching hide helpers.
            View view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rv_photo_detail);
            ViewUtils.hide(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.v_fake_for_blocking_gesture);
            ViewUtils.hide(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rl_title_view_photo_detail);
            ViewUtils.hide(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_date_photo_detail);
            ViewUtils.hideText((TextView) view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_time_photo_detail);
            ViewUtils.hideText((TextView) view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.separate_line);
            ViewUtils.hideSeparator(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.separate_line_4);
            ViewUtils.hideSeparator(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.separate_line_5);
            ViewUtils.hideSeparator(view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.ln_sub_recycler_view);
            ViewUtils.hideAnimated(view, true);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.cl_seek_bar_view);
            ViewUtils.hideAnimated(view, true);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rl_bottom_view_photo_detail);
            ViewUtils.hideAnimated(view, true);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_video_progress);
            ViewUtils.hideText((TextView) view);
            view = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_video_duration);
            ViewUtils.hideText((TextView) view);
        }

    }
}
