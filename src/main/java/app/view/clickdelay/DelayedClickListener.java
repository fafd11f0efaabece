package app.view.clickdelay;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Delays clicks to prevent double-clicks for {@link #delayMillis}.
 */
public final class DelayedClickListener implements View.OnClickListener {
    /**
     * Passing the same ref to several listeners makes them share one cooldown.
     */
    public final Ref.BooleanRef isEnabled;
    /** The action to execute if the button's enabled state is true. */
    public final Function0<?> action;
    /**
     * The amount of time to disable the button's enabled state after
     * {@link #action} is invoked.
     */
    public final long delayMillis;

    public DelayedClickListener(Ref.BooleanRef isEnabled, Function0<?> action, long delayMillis) {
        this.isEnabled = isEnabled;
        this.action = action;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onClick(View view) {
        // Clicks arriving while the flag is false are dropped, not queued.
        if (isEnabled.element) {
            action.invoke();
            isEnabled.element = false;
            // Re-enabling runs on the main looper after delayMillis; even a zero delay waits for a
            // later loop turn.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new ReenableRunnable(isEnabled),
                    delayMillis
            );
        }
    }
}
