/*
 * Deletes the photo currently shown in PhotoDetailFragment through the main view model.
 */
package app.photodetail;

import app.util.path.AlbumsTabType;
import gallery.aspectratio.ViewUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteItemsAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoDetailFragment owner;

    @Override
    public Unit invoke() {

        // Outside the recently-deleted tab, the item goes through deleteMediaData with separate
        // done and error callbacks. Inside that tab it goes to deleteMediaDataPermanently, which
        // is given only a done callback.
        if (this.owner.albumsTabType != AlbumsTabType.RECENTLY_DELETED) {
            // currentMedia is wrapped in a new single-item ArrayList on each call.
            this.owner.getMainViewModel().deleteMediaData(new ArrayList(ViewUtils.listOf(this.owner.currentMedia)),
                    new DeleteDoneAction(this.owner), new DeleteErrorAction(this.owner));
        } else {
            this.owner.getMainViewModel().deleteMediaDataPermanently(new ArrayList(ViewUtils.listOf(this.owner.currentMedia)),
                    new PermanentDeleteDoneAction(this.owner));
        }

        return Unit.INSTANCE;
    }

    public DeleteItemsAction(final PhotoDetailFragment owner) {
        super(0);
        this.owner = owner;
    }
}
