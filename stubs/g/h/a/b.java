/* Stand-in (stubs/): the Lingver callback that applies the locale to each created activity, the Lingver locale library, a small working replacement that stores the locale and applies it. */
package g.h.a;

import android.app.Activity;

public class b {
    private final a lingver;

    public b(a lingver) {
        this.lingver = lingver;
    }

    void invoke(Activity activity) {
        lingver.applyForActivity(activity);
    }
}
