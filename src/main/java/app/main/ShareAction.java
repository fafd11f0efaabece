/*
 * Zero-argument callback for the share click. It records a Sentry breadcrumb and, when media is
 * selected, opens a system chooser that sends the first selected item's uri as an image stream.
 * Only index 0 is shared, and with an empty selection no chooser opens.
 */
package app.main;

import android.content.Intent;

import com.belnerio.gallerypro.main.MainActivity;

import io.sentry.Sentry;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ShareAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;

    public ShareAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        Intent intent;
        Sentry.addBreadcrumb("Click on Share");
        if (!this.activity.selectedMedia.isEmpty()) {
            intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", this.activity.selectedMedia.get(0).uri);
            // Wrapping the SEND intent in createChooser makes the system show its app picker
            // titled "Share Image".
            this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
        }
        return Unit.INSTANCE;
    }
}
