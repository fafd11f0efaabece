package app.main;

import io.sentry.Scope;
import io.sentry.ScopeCallback;

// Marks the Sentry scope as belonging to a non-premium user
public final class PremiumScopeCallback implements ScopeCallback {
    /**
     * Single shared instance; the callback holds no state.
     */
    public static final PremiumScopeCallback INSTANCE = new PremiumScopeCallback();

    @Override
    public final void run(Scope scope) {
        // Sentry tag values are strings, so the flag is stored as "false".
        scope.setTag("user.premium", "false");
    }
}
