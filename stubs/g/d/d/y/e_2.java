/* Stand-in (stubs/): the setConfigSettingsAsync task of FirebaseRemoteConfig: stores the settings in the metadata. */
package g.d.d.y;

import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {
    private final FirebaseRemoteConfig config;
    private final l_2 settings;

    public e_2(FirebaseRemoteConfig config, l_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g_3.h.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}
