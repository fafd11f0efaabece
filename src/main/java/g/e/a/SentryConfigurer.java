/*
 * Sentry Android options callback that tags events with the "production" environment and sets the
 * traces sample rate to 1.0, so every transaction is sampled.
 */
package g.e.a;

import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

public final class SentryConfigurer implements Sentry.OptionsConfiguration {
    public static final SentryConfigurer INSTANCE = new SentryConfigurer();

    @Override
    public final void configure(SentryOptions sentryOptions) {
        SentryOptions options = (SentryAndroidOptions) sentryOptions;
        options.setEnvironment("production");
        options.setTracesSampleRate(Double.valueOf(1.0d));
    }
}
