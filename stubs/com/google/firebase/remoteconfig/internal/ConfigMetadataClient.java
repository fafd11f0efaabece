/* Stand-in (stubs/): Firebase remote config ConfigMetadataClient: the metadata preferences. */
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    /** the metadata preferences */
    public final SharedPreferences a;

    public ConfigMetadataClient(SharedPreferences preferences) {
        a = preferences;
    }
}
