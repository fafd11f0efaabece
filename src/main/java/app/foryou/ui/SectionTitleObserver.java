/*
 * Observer of a Boolean LiveData that sets the dark or light style on the For You screen's section
 * titles, separator lines and top bar. The container itself is restyled separately by
 * ForYouThemeObserver. Both branches style the same eight views in the same order: four text
 * views, three separator lines and the ln_top_view_for_you background. Any view added to one
 * branch needs its counterpart in the other. ForYouScrollListener animates the alpha of
 * separate_line_for_you and ln_top_view_for_you, two of the views styled here.
 */
package app.foryou.ui;

import android.view.View;
import android.widget.TextView;

import com.belnerio.gallerypro.R;

import androidx.lifecycle.Observer;

import app.util.view.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SectionTitleObserver implements Observer {
    public final ForYouFragment fragment;

    public SectionTitleObserver(ForYouFragment forYouFragment) {
        this.fragment = forYouFragment;
    }

    @Override // f.q.Observer
    public final void onChanged(Object obj) {
        ForYouFragment forYouFragment = this.fragment;
        // The value is unboxed directly, so a null emission throws a NullPointerException before
        // any view is touched.
        Boolean bool = (Boolean) obj;
        // true selects the dark styles: setDarkTextColor for the texts, setDarkLineColor for the
        // separators, and setDarkBackground for the top bar.
        if (bool.booleanValue()) {
            View view = forYouFragment.getView();
            // Each view is looked up through getView() again. With no fragment view, or a missing
            // id, the check below throws and names that view, and any views already restyled keep
            // their new style.
            TextView textView = (TextView) (view == null ? null : view.findViewById(R.id.tv_memories));
            Intrinsics.checkNotNullExpressionValue(textView, "tv_memories");
            ViewUtils.setDarkTextColor(textView);
            View view2 = forYouFragment.getView();
            TextView textView2 = (TextView) (view2 == null ? null : view2.findViewById(R.id.tv_my_albums));
            Intrinsics.checkNotNullExpressionValue(textView2, "tv_my_albums");
            ViewUtils.setDarkTextColor(textView2);
            View view3 = forYouFragment.getView();
            TextView textView3 = (TextView) (view3 == null ? null : view3.findViewById(R.id.tv_featured_photos));
            Intrinsics.checkNotNullExpressionValue(textView3, "tv_featured_photos");
            ViewUtils.setDarkTextColor(textView3);
            View view4 = forYouFragment.getView();
            // The separators are handled as plain Views, so only the line-colour helpers apply to
            // them.
            View line = view4 == null ? null : view4.findViewById(R.id.separate_line_1);
            Intrinsics.checkNotNullExpressionValue(line, "separate_line_1");
            ViewUtils.setDarkLineColor(line);
            View view5 = forYouFragment.getView();
            View line2 = view5 == null ? null : view5.findViewById(R.id.separate_line_for_you);
            Intrinsics.checkNotNullExpressionValue(line2, "separate_line_for_you");
            ViewUtils.setDarkLineColor(line2);
            View view6 = forYouFragment.getView();
            View line3 = view6 == null ? null : view6.findViewById(R.id.separate_line);
            Intrinsics.checkNotNullExpressionValue(line3, "separate_line");
            ViewUtils.setDarkLineColor(line3);
            View view7 = forYouFragment.getView();
            // The top bar gets a background change, not a text colour.
            View topView = view7 == null ? null : view7.findViewById(R.id.ln_top_view_for_you);
            Intrinsics.checkNotNullExpressionValue(topView, "ln_top_view_for_you");
            ViewUtils.setDarkBackground(topView);
            View view8 = forYouFragment.getView();
            // The screen title is styled last in both branches.
            TextView textView4 = (TextView) (view8 == null ? null : view8.findViewById(R.id.tv_for_you_title));
            Intrinsics.checkNotNullExpressionValue(textView4, "tv_for_you_title");
            ViewUtils.setDarkTextColor(textView4);
            // Returning here keeps the light branch below from also running.
            return;
        }
        // false selects the light counterparts of each dark call above, for the same views in the
        // same order.
        View view9 = forYouFragment.getView();
        TextView textView5 = (TextView) (view9 == null ? null : view9.findViewById(R.id.tv_memories));
        Intrinsics.checkNotNullExpressionValue(textView5, "tv_memories");
        ViewUtils.setLightTextColor(textView5);
        View view10 = forYouFragment.getView();
        TextView textView6 = (TextView) (view10 == null ? null : view10.findViewById(R.id.tv_my_albums));
        Intrinsics.checkNotNullExpressionValue(textView6, "tv_my_albums");
        ViewUtils.setLightTextColor(textView6);
        View view11 = forYouFragment.getView();
        TextView textView7 = (TextView) (view11 == null ? null : view11.findViewById(R.id.tv_featured_photos));
        Intrinsics.checkNotNullExpressionValue(textView7, "tv_featured_photos");
        ViewUtils.setLightTextColor(textView7);
        View view12 = forYouFragment.getView();
        View line4 = view12 == null ? null : view12.findViewById(R.id.separate_line_1);
        Intrinsics.checkNotNullExpressionValue(line4, "separate_line_1");
        ViewUtils.setLightLineColor(line4);
        View view13 = forYouFragment.getView();
        View line5 = view13 == null ? null : view13.findViewById(R.id.separate_line_for_you);
        Intrinsics.checkNotNullExpressionValue(line5, "separate_line_for_you");
        ViewUtils.setLightLineColor(line5);
        View view14 = forYouFragment.getView();
        View line6 = view14 == null ? null : view14.findViewById(R.id.separate_line);
        Intrinsics.checkNotNullExpressionValue(line6, "separate_line");
        ViewUtils.setLightLineColor(line6);
        View view15 = forYouFragment.getView();
        View topView2 = view15 == null ? null : view15.findViewById(R.id.ln_top_view_for_you);
        Intrinsics.checkNotNullExpressionValue(topView2, "ln_top_view_for_you");
        // The top bar's light background goes with the light style that ForYouThemeObserver
        // applies to the container.
        ViewUtils.setLightBackground(topView2);
        View view16 = forYouFragment.getView();
        TextView textView8 = (TextView) (view16 == null ? null : view16.findViewById(R.id.tv_for_you_title));
        Intrinsics.checkNotNullExpressionValue(textView8, "tv_for_you_title");
        ViewUtils.setLightTextColor(textView8);
    }
}
