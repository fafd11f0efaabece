package app.settings.ui;

import app.util.path.AppLanguage;
import j.Unit;
import j.q.b.Function0;
import j.q.c.Lambda;

public final class PortugueseLanguageAction extends Lambda implements Function0<Unit> {
    public final LanguageFragment settings;

    public PortugueseLanguageAction(LanguageFragment settings) {
        super(0);
        this.settings = settings;
    }

    @Override
    public Unit invoke() {
        // Portuguese is stored on the fragment before the selector opens, so the choice is already
        // in place.
        this.settings.selectedLanguage = AppLanguage.Portuguese;
        LanguageFragment.openLanguageSelector(this.settings);
        return Unit.a;
    }
}
