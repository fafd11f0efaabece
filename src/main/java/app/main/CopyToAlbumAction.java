/*
 * Zero-argument callback for the copy-to-album click. It records a Sentry breadcrumb, then opens
 * the activity's albums sheet for the current selection, passing false as the sheet's second
 * argument.
 */
package app.main;

import com.belnerio.gallerypro.main.MainActivity;

import io.sentry.Sentry;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CopyToAlbumAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;

    public CopyToAlbumAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        Sentry.addBreadcrumb("Click on Copy to album");
        this.activity.showAlbumsSheet(this.activity.selectedMedia, false);
        return Unit.INSTANCE;
    }
}
