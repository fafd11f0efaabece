/* Stand-in (stubs/): Lingver, the Lingver locale library, a small working replacement that stores the locale and applies it. */
package g.h.a;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import g.h.a.g.PreferenceLocaleStore;

import java.util.Locale;

public class a {
    /** the instance, set by init */
    public static a e;
    /** Companion */
    public static final Companion f = new Companion();

    public final PreferenceLocaleStore store;
    public Locale systemLocale;
    /** the delegate that applies a locale */
    public final UpdateLocaleDelegate delegate;

    public a(PreferenceLocaleStore store, UpdateLocaleDelegate delegate, Object unused) {
        this.store = store;
        this.delegate = delegate;
        systemLocale = Resources.getSystem().getConfiguration().locale;
    }

    /** setFollowSystemLocale(context) */
    public void a(Context context) {
        store.setFollowSystemLocale(true);
        setLocaleInternal(context, systemLocale);
    }

    /** setLocale$default(lingver, context, language, country, variant, mask) */
    public static void b(a lingver, Context context, String language, String country, String variant, int mask) {
        lingver.store.setFollowSystemLocale(false);
        lingver.setLocaleInternal(context, new Locale(language, country == null ? "" : country, variant == null ? "" : variant));
    }

    void setLocaleInternal(Context context, Locale locale) {
        store.persistLocale(locale);
        delegate.applyLocale(context, locale);
    }

    void applyForActivity(Context activity) {
        // Lingver also resets the activity's title from its manifest label; this stub only applies
        // the stored locale.
        delegate.applyLocale(activity, store.getLocale());
    }

    void handleConfigurationChanged(Context context, Configuration configuration) {
        systemLocale = configuration.locale;
        if (store.isFollowingSystemLocale()) {
            setLocaleInternal(context, systemLocale);
        } else {
            delegate.applyLocale(context, store.getLocale());
        }
    }

    public static final class Companion {
        /** getInstance() */
        public a a() {
            if (e == null) {
                throw new IllegalStateException("Lingver should be initialized first");
            }
            return e;
        }
    }
}
