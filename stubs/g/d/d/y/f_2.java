/* Stand-in (stubs/): the continuation after FirebaseRemoteConfig.setDefaultsAsync. */
package g.d.d.y;


import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class f_2 implements SuccessContinuation<app.remote.cache.f_2, Void> {
    public static final f_2 a = new f_2();

    @Override
    public Task<Void> then(app.remote.cache.f_2 container) {
        return Tasks.forResult(null);
    }
}
