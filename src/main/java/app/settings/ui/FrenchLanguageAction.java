/*
 * Marks French as the fragment's pending language, then hands the same fragment to
 * LanguageFragment.openLanguageSelector.
 */
package app.settings.ui;

import app.util.path.AppLanguage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FrenchLanguageAction extends Lambda<Unit> implements Function0<Unit> {
    public final LanguageFragment settings;

    public FrenchLanguageAction(LanguageFragment settings) {
        super(0);
        this.settings = settings;
    }

    @Override
    public Unit invoke() {
        // Assigned before the selector opens; ApplyLanguageAction reads this field.
        this.settings.selectedLanguage = AppLanguage.French;
        LanguageFragment.openLanguageSelector(this.settings);
        return Unit.INSTANCE;
    }
}
