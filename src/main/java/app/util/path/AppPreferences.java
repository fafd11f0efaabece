/*
 * Reads and writes the app's key-value settings through one static SharedPreferences. Every
 * accessor uses that field directly, so none may run before it is assigned. Writes go through put,
 * which picks the typed setter from the runtime class of the value.
 */
package app.util.path;

import android.content.SharedPreferences;

/**
 * The app's preferences ("custom_share_preferences"), set by CustomApplication.onCreate.
 */
public final class AppPreferences {
    public static SharedPreferences sharedPreferences;

    private AppPreferences() {
    }

    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /** The chosen AppLanguage name, "" while none is chosen. */
    public static String getLanguage() {
        return sharedPreferences.getString("language", "");
    }

    public static void setLanguage(String language) {
        put("language", language);
    }

    public static long getTimeShowAdsFull() {
        return sharedPreferences.getLong("timeShowAdsFull", 6000L);
    }

    /**
     * Boolean, Long and Integer keep their type; anything else, including a Float or null, is
     * stored as String.valueOf(value), so null becomes the text "null".
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes them to disk in the background,
        // and reports no failure.
        editor.apply();
    }
}
