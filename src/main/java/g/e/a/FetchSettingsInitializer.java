/*
 * Remote Config settings-builder lambda that sets the minimum fetch interval to zero seconds. With
 * that setting a fetch is not throttled by how recently the previous fetch happened.
 */
package g.e.a;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FetchSettingsInitializer extends Lambda<Unit> implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    public static final FetchSettingsInitializer INSTANCE = new FetchSettingsInitializer();

    public FetchSettingsInitializer() {
        super(1);
    }

    @Override
    public Unit invoke(FirebaseRemoteConfigSettings.Builder remoteConfigSettings) {
        remoteConfigSettings.minimumFetchIntervalInSeconds = 0;
        return Unit.INSTANCE;
    }
}
