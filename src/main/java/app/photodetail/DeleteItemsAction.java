package app.photodetail;

import app.util.path.AlbumsTabType;
import com.belnerio.gallerypro.gallery.aspectratio.ViewUtils;

import java.util.ArrayList;

import j.Unit;
import j.q.b.Function0;
import j.q.c.Lambda;

/**
 * Deletes the current item; the mode depends on the active tab.
 */
public final class DeleteItemsAction extends Lambda implements Function0<Unit> {
    public final PhotoDetailFragment owner;

    @Override
    public Unit invoke() {

        // Outside Recently Deleted, the item goes through deleteItems with two callbacks. In
        // Recently Deleted it is removed permanently, with a single callback.
        if (this.owner.albumsTabType != AlbumsTabType.RECENTLY_DELETED) {
            // Wraps the single current item in a new ArrayList.
            this.owner.getMainViewModel().deleteItems(new ArrayList(ViewUtils.listOf(this.owner.currentMedia)),
                    new DeleteItemsCallback(this.owner), new DeleteRequestCallback(this.owner));
        } else {
            this.owner.getMainViewModel().deleteItemsPermanently(new ArrayList(ViewUtils.listOf(this.owner.currentMedia)),
                    new PermanentDeleteCallback(this.owner));
        }

        return Unit.a;
    }

    public DeleteItemsAction(final PhotoDetailFragment owner) {
        super(0);
        this.owner = owner;
    }
}
