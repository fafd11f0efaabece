/*
 * Handles a change on the dark-mode switch by forcing the switch back off. Once the fragment has
 * started, it also asks MainActivity to show its upgrade dialog.
 */
package app.settings.ui;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DarkModeSwitchListener2 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fragment whose switch is reset and whose activity shows the dialog.
     */
    public final SettingsFragment fragment;

    public DarkModeSwitchListener2(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        SettingsFragment settingsFragment = this.fragment;
        int n = SettingsFragment.DEFAULT_VALUE;
        // Throws NullPointerException if the held fragment is null.
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        // The switch is always turned back off here
        View view = settingsFragment.getView();
        ((SwitchCompat)view.findViewById(R.id.bt_switch_dark_mode)).setChecked(false);
        // Before the fragment has started, the reset still happens but no dialog appears.
        if (!settingsFragment.isStarted) return;
        ((MainActivity)settingsFragment.requireActivity()).showUpgradeDialog();
    }
}
