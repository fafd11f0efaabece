/*
 * Click action that logs a Sentry breadcrumb and opens another app's store page through a market:
 * URI. If no installed app can handle that scheme, it shows a long toast instead.
 */
package app.settings.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import io.sentry.Sentry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtherAppAction extends Lambda<Unit> implements Function0<Unit> {
    public final SettingsFragment fragment;

    public OtherAppAction(SettingsFragment settingsFragment) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        fragment = settingsFragment;
    }

    @Override
    public Unit invoke() {
        Sentry.addBreadcrumb("Click on Other app");
        Uri uri = Uri.parse("market://details?id=com.example.otherapp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(fragment.getContext(),
                    "Impossible to find an application for the market",
                    Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
