/*
 * DelayedClickListener posts this with a delay; it sets the shared flag back to true so clicks are
 * accepted again.
 */
package app.view.clickdelay;

import kotlin.jvm.internal.Ref;

public final class ReenableRunnable implements Runnable {
    public final Ref.BooleanRef isEnabled;

    public ReenableRunnable(Ref.BooleanRef isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final void run() {
        isEnabled.element = true;
    }
}
