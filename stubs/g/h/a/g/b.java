/* Stand-in (stubs/): Lingver's PreferenceLocaleStore, the Lingver locale library (obfuscated g.h.a), a small working replacement that stores the locale and applies it. */
package g.h.a.g;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class b {
    private final SharedPreferences preferences;
    private final Locale defaultLocale;

    public b(Context context, Locale defaultLocale, String preferenceName, int mask) {
        preferences = context.getSharedPreferences(preferenceName == null ? "lingver_preference" : preferenceName, Context.MODE_PRIVATE);
        this.defaultLocale = defaultLocale;
    }

    /** isFollowingSystemLocale() */
    public boolean a() {
        return preferences.getBoolean("follow_system_locale_key", false);
    }

    /** setFollowSystemLocale(value) */
    public void c(boolean value) {
        preferences.edit().putBoolean("follow_system_locale_key", value).apply();
    }

    /** getLocale() */
    public Locale d() {
        String tag = preferences.getString("language_key", null);
        return tag == null ? defaultLocale : Locale.forLanguageTag(tag);
    }

    /** persistLocale(locale) */
    public void b(Locale locale) {
        preferences.edit().putString("language_key", locale.toLanguageTag()).apply();
    }
}
