/*
 * Keeps the hidden album switch forced on: any change sets it back to checked and, while the
 * fragment's isStarted flag is true, asks MainActivity to show its upgrade dialog. The checked
 * value passed to the callback is not used.
 */
package app.settings.ui;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HiddenAlbumSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public HiddenAlbumSwitchListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingsFragment fragment = this.fragment;
        int i = SettingsFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null view makes the cast result null and the setChecked call throws, so this needs the
        // fragment's view to exist.
        View root = fragment.getView();
        ((SwitchCompat) (root == null ? null : root.findViewById(R.id.bt_switch_hidden_album))).setChecked(true);
        // When isStarted is false the switch is still reset to checked but no dialog is shown;
        // requireActivity is cast to MainActivity, so the hosting activity must be one.
        if (fragment.isStarted) {
            ((MainActivity) fragment.requireActivity()).showUpgradeDialog();
        }
    }
}
