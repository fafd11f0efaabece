/* Stand-in (stubs/): Firebase remote config ConfigFetchHandler: no backend, so it holds only the fetched cache and the metadata. */
package app.remote.cache;

import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    /** DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS */
    public static final long j = 43200L;

    public final Executor c;
    /** fetchedConfigsCache */
    public final ConfigCacheClient f = new ConfigCacheClient();
    public final ConfigMetadataClient h;

    public ConfigFetchHandler(Executor executor, ConfigMetadataClient metadata) {
        c = executor;
        h = metadata;
    }
}
