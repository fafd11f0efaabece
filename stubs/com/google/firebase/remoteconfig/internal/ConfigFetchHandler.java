/* Stand-in (stubs/): Firebase remote config ConfigFetchHandler: no backend, so it holds only the fetched cache and the metadata. */
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Executor executor, ConfigMetadataClient frcMetadata) {
        this.executor = executor;
        this.frcMetadata = frcMetadata;
    }
}
