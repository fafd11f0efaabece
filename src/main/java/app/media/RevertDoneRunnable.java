package app.media;

import j.q.b.a;
import j.q.c.h_2;

public final class RevertDoneRunnable
	implements Runnable
	{
		// Instance fields
		public final a onDone;

		public RevertDoneRunnable(a onDone) {
			this.onDone = onDone;
		}

		// Run block
		@Override
		public final void run() {
			a block = this.onDone;
			h_2.e(block, "$onRevertedDone");
			block.invoke();
			Object[] args = new Object[0];
			// This runs after invoke, so it is skipped if the block throws.
			n.a.a.d.d("qktest scanned done", args);
		}

	}
