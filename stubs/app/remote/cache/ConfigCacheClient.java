/* Stand-in (stubs/): Firebase remote config ConfigCacheClient: keeps one ConfigContainer in memory. */
package app.remote.cache;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private f_2 container;

    public synchronized f_2 get() {
        return container;
    }

    /** put(container) */
    public synchronized Task<f_2> c(f_2 container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    /** get() as a task */
    public synchronized Task<f_2> b() {
        return Tasks.forResult(container);
    }
}
