/*
 * Saves the dark mode switch under the "dark_mode" preference key, then publishes the same boolean
 * to the main view model's isDarkMode value. It uses the isChecked argument of the callback
 * directly.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.ui.base.BaseFragment;
import app.util.path.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public DarkModeSwitchListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BaseFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter("dark_mode", "key");
        // AppPreferences.sharedPreferences must be set before the switch is toggled; if it is null
        // the method throws an uninitialized-property exception and nothing is saved or published.
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "sharedPreferences.edit()");
            edit.putBoolean("dark_mode", isChecked);
            // commit writes synchronously, so the preference already holds the new value when
            // isDarkMode changes below.
            edit.commit();
            // Boolean.valueOf wraps the flag for the view model value; observers of isDarkMode get
            // it after the write.
            fragment.getMainViewModel().isDarkMode.setValue(Boolean.valueOf(isChecked));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }
}
