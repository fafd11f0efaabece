/* Stand-in (stubs/): Firebase remote config ConfigMetadataClient: the metadata preferences. */
package app.remote.cache;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences a;

    public ConfigMetadataClient(SharedPreferences preferences) {
        a = preferences;
    }
}
