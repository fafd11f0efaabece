package app.settings.ui;

import j.Unit;
import j.q.b.Function0;
import j.q.c.Lambda;

/**
 * Callback with no arguments; each call reruns the fragment's refreshSettings.
 */
public final class ReloadSettingsAction extends Lambda implements Function0<Unit> {
    public final LanguageFragment settings;

    public ReloadSettingsAction(LanguageFragment settings) {
        super(0);
        this.settings = settings;
    }

    @Override
    public Unit invoke() {
        this.settings.refreshSettings();
        return Unit.a;
    }
}
