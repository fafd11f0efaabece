package g.e.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FetchSettingsInitializer extends Lambda<Unit> implements Function1<g.d.d.y.l_2.b, Unit> {
    public static final FetchSettingsInitializer INSTANCE = new FetchSettingsInitializer();

    public FetchSettingsInitializer() {
        super(1);
    }

    @Override
    public Unit invoke(g.d.d.y.l_2.b remoteConfigSettings) {
        remoteConfigSettings.a = 0;
        return Unit.INSTANCE;
    }
}
