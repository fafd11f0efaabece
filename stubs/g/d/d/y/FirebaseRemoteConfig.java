/* Stand-in (stubs/): FirebaseRemoteConfig. There is no backend: it serves the defaults it is given; a fetch ends with no new values. */
package g.d.d.y;

import android.content.Context;

import app.remote.cache.ConfigCacheClient;
import app.remote.cache.ConfigFetchHandler;
import app.remote.cache.ConfigMetadataClient;
import app.remote.cache.f_2;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final Context a;
    public final Executor c = Runnable::run;
    /** defaultConfigsCache */
    public final ConfigCacheClient f = new ConfigCacheClient();
    final ConfigCacheClient activated = new ConfigCacheClient();
    /** fetchHandler */
    public final ConfigFetchHandler g_3;

    public FirebaseRemoteConfig(Context context) {
        a = context;
        g_3 = new ConfigFetchHandler(c, new ConfigMetadataClient(context.getSharedPreferences("frc_metadata", 0)));
    }

    /** getBoolean(key) */
    public boolean a(String key) {
        String value = value(key);
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    /** getLong(key) */
    public long b(String key) {
        try {
            return Long.parseLong(value(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private String value(String key) {
        for (ConfigCacheClient cache : new ConfigCacheClient[] {activated, f}) {
            f_2 container = cache.get();
            if (container != null && container.configs.has(key)) {
                return container.configs.optString(key);
            }
        }
        return null;
    }
}
