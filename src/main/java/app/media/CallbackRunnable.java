/*
 * Wraps a no-argument callback as a Runnable so a Handler can run it, then logs once it returns.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class CallbackRunnable
	implements Runnable
	{
		public final Function0 onDone;

		public CallbackRunnable(Function0 onDone) {
			this.onDone = onDone;
		}

		@Override
		public final void run() {
			this.onDone.invoke();
			Timber.d("qktest scanned done");
		}

	}
