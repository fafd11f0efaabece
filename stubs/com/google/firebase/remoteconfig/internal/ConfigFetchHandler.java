/* Stand-in (stubs/): Firebase remote config ConfigFetchHandler: no backend, so it holds only the fetched cache and the metadata. */
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    /** DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS */
    public static final long j = 43200L;

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    /** the metadata client */
    public final ConfigMetadataClient h;

    public ConfigFetchHandler(Executor executor, ConfigMetadataClient metadata) {
        this.executor = executor;
        h = metadata;
    }
}
