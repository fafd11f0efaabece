/*
 * Click action for the settings language row: it records a Sentry breadcrumb, then swaps the
 * current tab for a fresh LanguageFragment under the tag "about_id".
 */
package app.settings.ui;

import io.sentry.Sentry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanguageSettingAction extends Lambda<Unit> implements Function0<Unit> {
    public final SettingsFragment fragment;

    public LanguageSettingAction(SettingsFragment settingsFragment) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        fragment = settingsFragment;
    }

    @Override
    public Unit invoke() {
        Sentry.addBreadcrumb("Click on Language");
        fragment.replaceTabFragment(new LanguageFragment(), "about_id");
        return Unit.INSTANCE;
    }
}
