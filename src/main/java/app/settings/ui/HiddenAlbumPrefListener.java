/*
 * Ignores the callback's boolean and instead reads the hidden album switch from the fragment's
 * view, logs that reading through Timber at error level, stores it under the "hidden_album" key
 * and posts on the default EventBus. The switch is looked up twice, once for the log line and once
 * for the stored value.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.belnerio.gallerypro.R;

import app.selection.request.HiddenAlbumChangedEvent;
import app.util.path.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;

/**
 * Persists the hidden album switch state, then hands on a new HiddenAlbumChangedEvent.
 */
public final class HiddenAlbumPrefListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public HiddenAlbumPrefListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // If getView returns null, the lookup yields null and the isChecked call throws, so the
        // listener needs the fragment's view to still exist.
        View root = fragment.getView();
        String message = Intrinsics.stringPlus("bt_switch_hidden_album isChecked: ", ((SwitchCompat) (root == null ? null : root.findViewById(R.id.bt_switch_hidden_album))).isChecked());
        Object[] objArr = new Object[0];
        // Timber.e is given an empty argument array; this log line is diagnostic and does not
        // change what is stored.
        Timber.e(message, objArr);
        View root2 = fragment.getView();
        // The parameter z is not used, so the stored value is whatever the switch view reports at
        // this moment.
        boolean isChecked = ((SwitchCompat) (root2 == null ? null : root2.findViewById(R.id.bt_switch_hidden_album))).isChecked();
        Intrinsics.checkNotNullParameter("hidden_album", "key");
        // A null AppPreferences.sharedPreferences throws before anything is stored or any event is
        // posted.
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "sharedPreferences.edit()");
            edit.putBoolean("hidden_album", isChecked);
            // commit is synchronous, so the new value is already stored when the HiddenAlbumChangedEvent is
            // created below.
            edit.commit();
            // A fresh event with no arguments is posted on the default bus for each change.
            EventBus.getDefault().post(new HiddenAlbumChangedEvent());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }
}
