/* Stand-in (stubs/): Lingver, the Lingver locale library (obfuscated g.h.a), a small working replacement that stores the locale and applies it. */
package g.h.a;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class a {
    /** the instance, set by init */
    public static a e;
    /** Companion */
    public static final Companion f = new Companion();

    /** the locale store */
    public final g.h.a.g.b b;
    /** the system locale */
    public Locale a_4;
    /** the delegate that applies a locale */
    public final f_2 c;

    public a(g.h.a.g.b store, f_2 delegate, Object unused) {
        b = store;
        c = delegate;
        a_4 = Resources.getSystem().getConfiguration().locale;
    }

    /** setFollowSystemLocale(context) */
    public void a(Context context) {
        b.c(true);
        setLocaleInternal(context, a_4);
    }

    /** setLocale$default(lingver, context, language, country, variant, mask) */
    public static void b(a lingver, Context context, String language, String country, String variant, int mask) {
        lingver.b.c(false);
        lingver.setLocaleInternal(context, new Locale(language, country == null ? "" : country, variant == null ? "" : variant));
    }

    void setLocaleInternal(Context context, Locale locale) {
        b.b(locale);
        c.a(context, locale);
    }

    void applyForActivity(Context activity) {
        c.a(activity, b.d());
    }

    void handleConfigurationChanged(Context context, Configuration configuration) {
        a_4 = configuration.locale;
        if (b.a()) {
            setLocaleInternal(context, a_4);
        } else {
            c.a(context, b.d());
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
