/*
 * Lets code that expects a Kotlin Function0 trigger the language fragment's close step.
 */
package app.settings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback with no arguments; each call reruns the fragment's closeLanguageScreen.
 */
public final class BackToSettingsAction extends Lambda<Unit> implements Function0<Unit> {
    public final LanguageFragment settings;

    public BackToSettingsAction(LanguageFragment settings) {
        // Arity 0 matches Function0.
        super(0);
        this.settings = settings;
    }

    @Override
    public Unit invoke() {
        this.settings.closeLanguageScreen();
        // Unit is the only value returned, so the result carries nothing.
        return Unit.INSTANCE;
    }
}
