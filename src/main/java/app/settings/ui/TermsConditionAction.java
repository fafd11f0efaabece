/*
 * Click action that logs a Sentry breadcrumb and opens the terms and conditions web page through
 * an ACTION_VIEW intent for its https URI.
 */
package app.settings.ui;

import android.content.Intent;
import android.net.Uri;

import io.sentry.Sentry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TermsConditionAction extends Lambda<Unit> implements Function0<Unit> {
    public final SettingsFragment fragment;

    public TermsConditionAction(SettingsFragment settingsFragment) {
        super(0);
        fragment = settingsFragment;
    }

    @Override
    public Unit invoke() {
        // The breadcrumb is recorded before the launch, so any Sentry event raised by
        // startActivity carries it.
        Sentry.addBreadcrumb("Click on Terms & Condition");
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://policies.example/terms-and-conditions"));
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
