/* Stand-in (stubs/): ConfigFetchHandler.fetch(minimumInterval): with no backend, the fetch ends with the values fetched before (none). */
package g.d.d.y.q;

import app.remote.cache.ConfigFetchHandler;
import app.remote.cache.f_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class g_2 implements Continuation<f_2, Task<f_2>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalInSeconds;

    public g_2(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<f_2> then(Task<f_2> cached) {
        handler.h.a.edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).commit();
        return Tasks.forResult(cached.getResult());
    }
}
