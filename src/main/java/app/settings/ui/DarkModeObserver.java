/*
 * Restyles the settings screen whenever an observed Boolean changes: true gives the dark look,
 * false the light look. Both branches walk the same views in the same order. The dark-mode switch
 * is set to match, the top bar and container get a background, and the text views get a text
 * color. The separator lines are styled through a chain of ViewLookup calls, where each call's
 * returned view is the root for the next lookup. Lookups start from the fragment's current root
 * view, so the fragment must have a view when a change arrives.
 */
package app.settings.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.belnerio.gallerypro.R;

import app.util.view.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import common.helpers.ViewLookup;

/**
 * Observer from androidx.lifecycle. Each delivered value is cast to Boolean, so it must be one.
 */
public final class DarkModeObserver implements androidx.lifecycle.Observer {
    /**
     * Fragment whose view tree is restyled. It is also passed to the ViewLookup helpers and used
     * for requireContext.
     */
    public final SettingsFragment fragment;

    /**
     * Only keeps the fragment reference; nothing is read until onChanged runs.
     */
    public DarkModeObserver(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    /**
     * Runs on each change. Comparing the unboxed value to false means a null value throws
     * NullPointerException before any view is touched.
     */
    @Override
    public final void onChanged(Object object) {
        // Local alias for the fragment, used for every getView call below.
        SettingsFragment that = this.fragment;
        // Despite its name, this holds each looked-up view in turn; it never refers to the
        // fragment itself.
        View settingsFragment = null;
        // true picks the dark branch and false the light one. Both set the same views in the same
        // order, so a view added to one branch needs adding to the other.
        if ((Boolean)object != false) {
            // Dark theme
            object = that.getView();
            ((SwitchCompat)((View)object).findViewById(R.id.bt_switch_dark_mode)).setChecked(true);
            // getView is called again before each lookup rather than kept, so each lookup uses the
            // root the fragment has at that moment.
            object = that.getView();
            // If the fragment has no view, the lookup yields null, and the check below throws
            // NullPointerException with a message naming the view id.
            settingsFragment = object != null ? ((View)object).findViewById(R.id.ln_top_view_setting) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "ln_top_view_setting");
            // The top bar gets the dark background from ViewUtils.
            ViewUtils.setDarkBackground((View)settingsFragment);
            object = that.getView();
            // Same lookup and check for the container, which gets the same dark background as the
            // top bar.
            settingsFragment = object != null ? ((View)object).findViewById(R.id.cl_setting_container) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "cl_setting_container");
            ViewUtils.setDarkBackground((View)settingsFragment);
            object = that.getView();
            // From here, each text view follows the same three steps: look it up, check it is not
            // null, then apply the dark text color.
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_remove_ads) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_remove_ads");
            // The cast to TextView requires the id to name a TextView in the layout; otherwise a
            // ClassCastException is thrown.
            ViewUtils.setDarkTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_des_remove_ad) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_des_remove_ad");
            ViewUtils.setDarkTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_des_unlock_feature) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_des_unlock_feature");
            ViewUtils.setDarkTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_rate) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_rate");
            ViewUtils.setDarkTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_more_apps) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_more_apps");
            ViewUtils.setDarkTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_privacy_policy) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_privacy_policy");
            ViewUtils.setDarkTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_terms) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_terms");
            ViewUtils.setDarkTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_contact) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_contact");
            ViewUtils.setDarkTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_dark_mode) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_dark_mode");
            ViewUtils.setDarkTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_hidden_album) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_hidden_album");
            ViewUtils.setDarkTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_hidden_album_description) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_hidden_album_description");
            ViewUtils.setDarkTextColor((TextView)settingsFragment);
            object = that.getView();
            // The title is the last text view; the separators come next.
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_setting_title) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_setting_title");
            ViewUtils.setDarkTextColor((TextView)settingsFragment);
            // Separator lines: each helper call handles the found line and returns the fragment's view for the next lookup
            settingsFragment = (object = that.getView()) != null ? ((View)object).findViewById(R.id.separate_line_setting) : null;
            // The helper receives the found line, its id name and the fragment. Its return value
            // becomes object, the root for the next lookup, so a null return makes every later
            // lookup in the chain null too.
            object = (View)ViewLookup.setDarkLineAndGetRoot(settingsFragment, "separate_line_setting", (View)settingsFragment, that);
            settingsFragment = object != null ? ((View)object).findViewById(R.id.v_line_1) : null;
            // v_line_1 through v_line_7 repeat this pattern, each lookup starting from the view
            // the previous helper call returned.
            object = (View)ViewLookup.setDarkLineAndGetRoot((View)settingsFragment, "v_line_1", (View)settingsFragment, that);
            settingsFragment = object != null ? ((View)object).findViewById(R.id.v_line_2) : null;
            object = (View)ViewLookup.setDarkLineAndGetRoot((View)settingsFragment, "v_line_2", (View)settingsFragment, that);
            settingsFragment = object != null ? ((View)object).findViewById(R.id.v_line_3) : null;
            object = (View)ViewLookup.setDarkLineAndGetRoot((View)settingsFragment, "v_line_3", (View)settingsFragment, that);
            settingsFragment = object != null ? ((View)object).findViewById(R.id.v_line_4) : null;
            object = (View)ViewLookup.setDarkLineAndGetRoot((View)settingsFragment, "v_line_4", (View)settingsFragment, that);
            // Each step reassigns object, so the root for v_line_5 is what the v_line_4 call
            // returned, not a fresh getView.
            settingsFragment = object != null ? ((View)object).findViewById(R.id.v_line_5) : null;
            object = (View)ViewLookup.setDarkLineAndGetRoot((View)settingsFragment, "v_line_5", (View)settingsFragment, that);
            settingsFragment = object != null ? ((View)object).findViewById(R.id.v_line_6) : null;
            object = (View)ViewLookup.setDarkLineAndGetRoot((View)settingsFragment, "v_line_6", (View)settingsFragment, that);
            settingsFragment = object != null ? ((View)object).findViewById(R.id.v_line_7) : null;
            object = (View)ViewLookup.setDarkLineAndGetRoot((View)settingsFragment, "v_line_7", (View)settingsFragment, that);
            // v_line_8 ends the chain, so it is checked and colored directly, with no returned
            // root to keep.
            settingsFragment = object != null ? ((View)object).findViewById(R.id.v_line_8) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "v_line_8");
            ViewUtils.setDarkLineColor((View)settingsFragment);
        } else {
            // Light theme
            object = that.getView();
            ((SwitchCompat)((View)object).findViewById(R.id.bt_switch_dark_mode)).setChecked(false);
            // The light branch mirrors the dark one view for view, using the light ViewUtils
            // helpers; the switch above is set to false.
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.ln_top_view_setting) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "ln_top_view_setting");
            // The top bar and container get the light background.
            ViewUtils.setLightBackground((View)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.cl_setting_container) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "cl_setting_container");
            ViewUtils.setLightBackground((View)settingsFragment);
            object = that.getView();
            // tv_remove_ads is handled differently. It takes the generalButtonColor resource
            // through requireContext instead of a ViewUtils helper and has no not-null check, so a
            // missing view fails with NullPointerException at setTextColor.
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_remove_ads) : null;
            ((TextView)settingsFragment).setTextColor(androidx.core.content.ContextCompat.getColor(that.requireContext(), R.color.generalButtonColor));
            object = that.getView();
            // tv_des_remove_ad returns to the common pattern, with the not-null check.
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_des_remove_ad) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_des_remove_ad");
            // The remaining text views get the light text color through the same look-up, check
            // and apply steps as in the dark branch.
            ViewUtils.setLightTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_des_unlock_feature) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_des_unlock_feature");
            ViewUtils.setLightTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_rate) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_rate");
            ViewUtils.setLightTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_more_apps) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_more_apps");
            ViewUtils.setLightTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_privacy_policy) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_privacy_policy");
            ViewUtils.setLightTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_terms) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_terms");
            ViewUtils.setLightTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_contact) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_contact");
            ViewUtils.setLightTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_dark_mode) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_dark_mode");
            ViewUtils.setLightTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_hidden_album) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_hidden_album");
            ViewUtils.setLightTextColor((TextView)settingsFragment);
            object = that.getView();
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_hidden_album_description) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_hidden_album_description");
            ViewUtils.setLightTextColor((TextView)settingsFragment);
            object = that.getView();
            // The title again closes the run of text views before the separator chain.
            settingsFragment = object != null ? ((View)object).findViewById(R.id.tv_setting_title) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "tv_setting_title");
            ViewUtils.setLightTextColor((TextView)settingsFragment);
            // Separator lines: each helper call handles the found line and returns the fragment's view for the next lookup
            settingsFragment = (object = that.getView()) != null ? ((View)object).findViewById(R.id.separate_line_setting) : null;
            // Same chain as the dark branch, but through setLightLineAndGetRoot; its return value
            // is the root for the next line lookup.
            object = (View)ViewLookup.setLightLineAndGetRoot(settingsFragment, "separate_line_setting", (View)settingsFragment, that);
            settingsFragment = object != null ? ((View)object).findViewById(R.id.v_line_1) : null;
            object = (View)ViewLookup.setLightLineAndGetRoot((View)settingsFragment, "v_line_1", (View)settingsFragment, that);
            settingsFragment = object != null ? ((View)object).findViewById(R.id.v_line_2) : null;
            object = (View)ViewLookup.setLightLineAndGetRoot((View)settingsFragment, "v_line_2", (View)settingsFragment, that);
            settingsFragment = object != null ? ((View)object).findViewById(R.id.v_line_3) : null;
            object = (View)ViewLookup.setLightLineAndGetRoot((View)settingsFragment, "v_line_3", (View)settingsFragment, that);
            settingsFragment = object != null ? ((View)object).findViewById(R.id.v_line_4) : null;
            object = (View)ViewLookup.setLightLineAndGetRoot((View)settingsFragment, "v_line_4", (View)settingsFragment, that);
            settingsFragment = object != null ? ((View)object).findViewById(R.id.v_line_5) : null;
            // As in the dark branch, the root for each line is the previous helper's return value,
            // not getView.
            object = (View)ViewLookup.setLightLineAndGetRoot((View)settingsFragment, "v_line_5", (View)settingsFragment, that);
            settingsFragment = object != null ? ((View)object).findViewById(R.id.v_line_6) : null;
            object = (View)ViewLookup.setLightLineAndGetRoot((View)settingsFragment, "v_line_6", (View)settingsFragment, that);
            settingsFragment = object != null ? ((View)object).findViewById(R.id.v_line_7) : null;
            object = (View)ViewLookup.setLightLineAndGetRoot((View)settingsFragment, "v_line_7", (View)settingsFragment, that);
            // v_line_8 again ends the chain and is colored directly.
            settingsFragment = object != null ? ((View)object).findViewById(R.id.v_line_8) : null;
            Intrinsics.checkNotNullExpressionValue(settingsFragment, "v_line_8");
            ViewUtils.setLightLineColor((View)settingsFragment);
        }
    }
}
