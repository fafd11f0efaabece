/* Stand-in (stubs/): ConfigFetchHandler.fetch(minimumInterval): with no backend, the fetch ends with the values fetched before (none). */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalInSeconds;

    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) {
        // This stub ignores the minimum interval and never calls a backend, while the library
        // throttles fetches within that interval.
        handler.frcMetadata.frcMetadata.edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).commit();
        return Tasks.forResult(cached.getResult());
    }
}
