/*
 * Asks the user to confirm deleting the photo shown in PhotoDetailFragment.
 */
package app.photodetail;

import com.belnerio.gallerypro.R;
import app.util.path.AlbumsTabType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoDetailFragment owner;

    @Override
    public Unit invoke() {
        PhotoDetailFragment this_ = this.owner;


        String message = this_.getString(R.string.delete_single_photo_description);
        // In the recently-deleted tab the dialog text warns that the deletion is permanent.
        if (this_.albumsTabType == AlbumsTabType.RECENTLY_DELETED) {
            message = this_.getString(R.string.permanent_delete_single_photo_description);
        }

        // DeleteItemsAction is handed to showDialog rather than run here, so this method deletes
        // nothing by itself.
        this_.showDialog(message, "Delete", new DeleteItemsAction(this_));

        return Unit.INSTANCE;
    }

    public DeleteConfirmAction(final PhotoDetailFragment owner) {
        super(0);
        this.owner = owner;
    }

}
