package g.e.a;

import com.belnerio.gallerypro.CustomApplication;

import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import kotlin.jvm.internal.Intrinsics;

public final class SentryConfigurer implements Sentry.OptionsConfiguration {
    public static final SentryConfigurer INSTANCE = new SentryConfigurer();

    @Override 
    public final void configure(SentryOptions sentryOptions) {
        SentryOptions options = (SentryAndroidOptions) sentryOptions;
        CustomApplication customApplication = CustomApplication.instance;
        Intrinsics.checkNotNullParameter(options, "options");
        options.setEnvironment("production");
        options.setTracesSampleRate(Double.valueOf(1.0d));
    }
}
