/* Stand-in (stubs/): the Lingver callback for configuration changes, the Lingver locale library, a small working replacement that stores the locale and applies it. */
package g.h.a;

import android.content.Context;
import android.content.res.Configuration;

public class c {
    private final a lingver;
    private final Context application;

    public c(a lingver, Context application) {
        this.lingver = lingver;
        this.application = application;
    }

    void invoke(Configuration configuration) {
        lingver.handleConfigurationChanged(application, configuration);
    }
}
