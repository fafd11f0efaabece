/*
 * Click handler for the move-to-album entry. It records a breadcrumb and opens the albums sheet
 * for the activity's current selectedMedia, passing true as the second argument. It does not hide
 * the more sheet itself.
 */
package app.main;

import com.belnerio.gallerypro.main.MainActivity;

import io.sentry.Sentry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoveToAlbumAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;

    public MoveToAlbumAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke() {
        Sentry.addBreadcrumb("Click on Move to album");
        this.activity.showAlbumsSheet(this.activity.selectedMedia, true);
        return Unit.INSTANCE;
    }
}
