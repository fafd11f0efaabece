/* Stand-in (stubs/): FirebaseRemoteConfig.activate(): makes the last fetched values the active ones. */
package g.d.d.y;

import app.remote.cache.f_2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class b implements SuccessContinuation<Void, Boolean> {
    private final FirebaseRemoteConfig config;

    public b(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        f_2 fetched = config.g_3.f.get();
        if (fetched == null || fetched == config.activated.get()) {
            return Tasks.forResult(false);
        }
        config.activated.c(fetched);
        return Tasks.forResult(true);
    }
}
