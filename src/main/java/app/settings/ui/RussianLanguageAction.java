/*
 * Stores Russian as the fragment's pending language, then calls the static
 * LanguageFragment.openLanguageSelector on that fragment.
 */
package app.settings.ui;

import app.util.path.AppLanguage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RussianLanguageAction extends Lambda<Unit> implements Function0<Unit> {
    public final LanguageFragment settings;

    public RussianLanguageAction(LanguageFragment settings) {
        super(0);
        this.settings = settings;
    }

    @Override
    public Unit invoke() {
        // Assigned first; ApplyLanguageAction maps Russian to the code "ru".
        this.settings.selectedLanguage = AppLanguage.Russian;
        LanguageFragment.openLanguageSelector(this.settings);
        return Unit.INSTANCE;
    }
}
