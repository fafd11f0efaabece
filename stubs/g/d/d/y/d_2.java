/* Stand-in (stubs/): the continuation of FirebaseRemoteConfig.fetch that drops the fetch response. */
package g.d.d.y;

import app.remote.cache.f_2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class d_2 implements SuccessContinuation<f_2, Void> {
    public static final d_2 a = new d_2();

    @Override
    public Task<Void> then(f_2 response) {
        return Tasks.forResult(null);
    }
}
