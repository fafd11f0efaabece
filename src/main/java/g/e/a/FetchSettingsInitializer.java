package g.e.a;

import j.Unit;
import j.q.b.Function1;
import j.q.c.Intrinsics;
import j.q.c.Lambda;

public final class FetchSettingsInitializer extends Lambda implements Function1<g.d.d.y.l_2.b, Unit> {
    public static final FetchSettingsInitializer INSTANCE = new FetchSettingsInitializer();

    public FetchSettingsInitializer() {
        super(1);
    }

    @Override
    public Unit invoke(g.d.d.y.l_2.b remoteConfigSettings) {
        g.d.d.y.l_2.b settings = remoteConfigSettings;
        Intrinsics.e(settings, "$this$remoteConfigSettings");
        settings.a = 0;
        return Unit.a;
    }
}
