/*
 * Runs the Settings tab: it inflates the layout, restores the hidden album switch from
 * preferences, follows the shared isDarkMode value, and gives each action row its own handler
 * object. The two premium switches get their listeners from attachSwitchListeners, which reads
 * "is_locked_feature" each time it runs. reloadData runs it again once that flag changes, so the
 * switches follow the current lock state. When a ReloadLanguageEvent arrives, every visible label
 * is set again from its string resource so that it shows the newly chosen language.
 */
package app.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.belnerio.gallerypro.R;

import org.greenrobot.eventbus.Subscribe;

import app.selection.request.ReloadLanguageEvent;
import app.ui.base.TabFragment;
import app.util.path.AppPreferences;
import gallery.aspectratio.ViewUtils;

/**
 * The Settings tab: language, dark mode, hidden
 * album, rate, other apps, privacy policy, terms and remove ads. Dark mode and the hidden album are
 * premium features: while "is_locked_feature" holds, their switches snap back and ask to upgrade.
 */
public final class SettingsFragment extends TabFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_setting_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The hidden album switch is set from "hidden_album" (true when unset) before any listener
        // is attached at the end of this method, so restoring its state cannot trigger a listener.
        super.onViewCreated(view, savedInstanceState);
        ((SwitchCompat) view.findViewById(R.id.bt_switch_hidden_album))
                .setChecked(AppPreferences.sharedPreferences.getBoolean("hidden_album", true));
        // The observer is bound to the view's lifecycle, so it stops when the view is destroyed
        // and a fresh one is registered each time the view is created again.
        getMainViewModel().isDarkMode.observe(getViewLifecycleOwner(), new DarkModeObserver(this));
        // Each of the six action rows gets its own handler object built around this fragment, all
        // with the same two extra arguments.
        ViewUtils.setOnSafeClickListener(view.findViewById(R.id.bt_language), 0L, new LanguageSettingAction(this), 1);
        ViewUtils.setOnSafeClickListener(view.findViewById(R.id.bt_rate), 0L, new RateAppAction(this), 1);
        ViewUtils.setOnSafeClickListener(view.findViewById(R.id.bt_more_apps), 0L, new OtherAppAction(this), 1);
        ViewUtils.setOnSafeClickListener(view.findViewById(R.id.bt_privacy_policy), 0L, new PrivacyPolicyAction(this), 1);
        ViewUtils.setOnSafeClickListener(view.findViewById(R.id.bt_terms), 0L, new TermsConditionAction(this), 1);
        ViewUtils.setOnSafeClickListener(view.findViewById(R.id.bt_remove_ads), 0L, new RemoveAdsAction(this), 1);
        // This runs last so that the restored switch state set above is never seen as a user
        // change.
        attachSwitchListeners(view);
    }

    /** The purchase check posts a reload once it has written "is_locked_feature". */
    @Override
    public void reloadData() {
        // getView() is null before the view exists or after it is destroyed; nothing is attached
        // then, and the next onViewCreated reads the flag fresh anyway.
        if (getView() != null) {
            attachSwitchListeners(getView());
        }
    }

    /** Locked: the switches snap back and ask to upgrade; unlocked: they store their choice. */
    private void attachSwitchListeners(View view) {
        SwitchCompat darkMode = view.findViewById(R.id.bt_switch_dark_mode);
        SwitchCompat hiddenAlbum = view.findViewById(R.id.bt_switch_hidden_album);
        // When "is_locked_feature" is unset the default is true, so the features stay locked until
        // the flag is written as false.
        if (AppPreferences.sharedPreferences.getBoolean("is_locked_feature", true)) {
            // setOnCheckedChangeListener replaces any earlier listener, so calling this method
            // again on each reload leaves exactly one listener per switch.
            darkMode.setOnCheckedChangeListener(new DarkModeSwitchListener2(this));
            hiddenAlbum.setOnCheckedChangeListener(new HiddenAlbumSwitchListener(this));
        } else {
            darkMode.setOnCheckedChangeListener(new DarkModeSwitchListener(this));
            hiddenAlbum.setOnCheckedChangeListener(new HiddenAlbumPrefListener(this));
        }
    }

    @Subscribe
    public final void onReceivedReloadLanguageEvent(ReloadLanguageEvent event) {
        // requireView throws if the event arrives while the fragment has no view.
        View view = requireView();
        ((TextView) view.findViewById(R.id.tv_setting_title)).setText(R.string.setting);
        ((TextView) view.findViewById(R.id.tv_remove_ads)).setText(R.string.remove_ads);
        ((TextView) view.findViewById(R.id.tv_des_remove_ad)).setText(R.string.remove_ads_description);
        ((TextView) view.findViewById(R.id.tv_des_unlock_feature)).setText(R.string.unlock_feature_description);
        ((TextView) view.findViewById(R.id.tv_contact)).setText(R.string.language);
        ((TextView) view.findViewById(R.id.tv_dark_mode)).setText(R.string.dark_mode);
        ((TextView) view.findViewById(R.id.tv_hidden_album)).setText(R.string.hidden_album);
        ((TextView) view.findViewById(R.id.tv_hidden_album_description)).setText(R.string.hidden_album_description);
        ((TextView) view.findViewById(R.id.tv_rate)).setText(R.string.rate_app);
        ((TextView) view.findViewById(R.id.tv_more_apps)).setText(R.string.other_apps);
        ((TextView) view.findViewById(R.id.tv_privacy_policy)).setText(R.string.privacy_policy);
        ((TextView) view.findViewById(R.id.tv_terms)).setText(R.string.terms_and_conditions);
    }

    /**
     * This tab does nothing when ads close or load; both callbacks are left empty.
     */
    @Override
    public void onInterstitialAdsClosed() {
    }

    @Override
    public void onNativeAdsLoaded() {
    }
}
