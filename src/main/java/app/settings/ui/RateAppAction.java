/*
 * Click action that logs a Sentry breadcrumb and opens this app's own store listing. It builds the
 * market: URI from the hosting activity's package name and shows a long toast if no app handles
 * that URI.
 */
package app.settings.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import io.sentry.Sentry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RateAppAction extends Lambda<Unit> implements Function0<Unit> {
    public final SettingsFragment fragment;

    public RateAppAction(SettingsFragment settingsFragment) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        fragment = settingsFragment;
    }

    @Override
    public Unit invoke() {
        Sentry.addBreadcrumb("Click on Rate app");
        Activity activity = fragment.getActivity();
        Uri uri = Uri.parse("market://details?id=" + (activity == null ? null : activity.getPackageName()));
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
