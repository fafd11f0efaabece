/* Stand-in (stubs/): the continuation of FirebaseRemoteConfig.fetch that drops the fetch response. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class FetchResponseContinuation implements SuccessContinuation<ConfigContainer, Void> {
    public static final FetchResponseContinuation INSTANCE = new FetchResponseContinuation();

    @Override
    public Task<Void> then(ConfigContainer response) {
        return Tasks.forResult(null);
    }
}
