/*
 * Saves the language held by a LanguageFragment and passes it on. The enum name goes into shared
 * preferences under "language", a two-letter code goes to g.h.a.a.b along with the fragment's
 * context, and a ReloadLanguageEvent is then posted.
 */
package app.settings.ui;

import android.content.SharedPreferences;

import app.util.path.AppPreferences;
import app.selection.request.ReloadLanguageEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

/**
 * Applies selectedLanguage in a fixed order: refresh the checks, save the choice, pass its locale
 * code on, then post a ReloadLanguageEvent.
 */
public final class ApplyLanguageAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Fragment that supplies selectedLanguage, refreshLanguageChecks and the context for the
     * locale call.
     */
    public final LanguageFragment settings;

    public ApplyLanguageAction(LanguageFragment settings) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.settings = settings;
    }

    @Override
    public Unit invoke() {
        this.settings.refreshLanguageChecks();
        // Stores the enum constant's name, not a locale code: Spanish is saved as "Spanish", not
        // "es".
        String language = this.settings.selectedLanguage.name();
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        // The preferences must be set up before this runs. Otherwise Kotlin throws
        // UninitializedPropertyAccessException, and the throw null below is never reached.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Generic preference write; a String value always takes the putString path
        if ((Object) language instanceof Boolean) {
            editor.putBoolean("language", (Boolean) (Object) language);
        } else {
            editor.putString("language", language);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        // Each case passes one locale code; for example, Indonesian gives "in". A constant with no
        // case skips the call, but the event below is still posted.
        switch (this.settings.selectedLanguage) {
            case German: {
                g.h.a.a.b(g.h.a.a.f.a(), this.settings.requireContext(), "de", null, null, 12);
                break;
            }
            case Portuguese: {
                g.h.a.a.b(g.h.a.a.f.a(), this.settings.requireContext(), "pt", null, null, 12);
                break;
            }
            case Indonesian: {
                g.h.a.a.b(g.h.a.a.f.a(), this.settings.requireContext(), "in", null, null, 12);
                break;
            }
            case Russian: {
                g.h.a.a.b(g.h.a.a.f.a(), this.settings.requireContext(), "ru", null, null, 12);
                break;
            }
            case French: {
                g.h.a.a.b(g.h.a.a.f.a(), this.settings.requireContext(), "fr", null, null, 12);
                break;
            }
            case Spanish: {
                g.h.a.a.b(g.h.a.a.f.a(), this.settings.requireContext(), "es", null, null, 12);
                break;
            }
            case English: {
                g.h.a.a.b(g.h.a.a.f.a(), this.settings.requireContext(), "en", null, null, 12);
            }
        }
        // Posted last, after the saved value and the locale call are in place.
        EventBus.getDefault().post(new ReloadLanguageEvent());
        return Unit.INSTANCE;
    }
}
