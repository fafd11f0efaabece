/* Stand-in (stubs/): Lingver's PreferenceLocaleStore, the Lingver locale library, a small working replacement that stores the locale and applies it. */
package g.h.a.g;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class PreferenceLocaleStore {
    private final SharedPreferences preferences;
    private final Locale defaultLocale;

    public PreferenceLocaleStore(Context context, Locale defaultLocale, String preferenceName, int mask) {
        preferences = context.getSharedPreferences(preferenceName == null ? "lingver_preference" : preferenceName, Context.MODE_PRIVATE);
        this.defaultLocale = defaultLocale;
    }

    public boolean isFollowingSystemLocale() {
        return preferences.getBoolean("follow_system_locale_key", false);
    }

    public void setFollowSystemLocale(boolean value) {
        preferences.edit().putBoolean("follow_system_locale_key", value).apply();
    }

    public Locale getLocale() {
        String tag = preferences.getString("language_key", null);
        return tag == null ? defaultLocale : Locale.forLanguageTag(tag);
    }

    /**
     * The locale is kept here as a language tag, not as Lingver's JSON of language, country and
     * variant.
     */
    public void persistLocale(Locale locale) {
        preferences.edit().putString("language_key", locale.toLanguageTag()).apply();
    }
}
