/* Stand-in (stubs/): Firebase RemoteConfigComponent (obfuscated g.d.d.y.o): hands out the default FirebaseRemoteConfig. */
package g.d.d.y;

import g.d.d.c;

public class o {
    private final c app;
    private FirebaseRemoteConfig config;

    public o(c app) {
        this.app = app;
    }

    /** getDefault() */
    public synchronized FirebaseRemoteConfig c() {
        if (config == null) {
            config = new FirebaseRemoteConfig(app.context);
        }
        return config;
    }
}
