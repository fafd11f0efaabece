package app.photodetail;

import com.belnerio.gallerypro.R;
import app.util.path.AlbumsTabType;

import j.Unit;
import j.q.b.Function0;
import j.q.c.Intrinsics;
import j.q.c.Lambda;

/**
 * Asks for confirmation before deleting the current item.
 */
public final class DeleteConfirmAction extends Lambda implements Function0<Unit> {
    public final PhotoDetailFragment owner;

    @Override
    public Unit invoke() {
        PhotoDetailFragment this_ = this.owner;
        int defaultPosition = PhotoDetailFragment.DEFAULT_POSITION;


        String message = this_.getString(R.string.delete_single_photo_description);
        Intrinsics.d(message, "getString(R.string.delete_single_photo_description)");
        // The Recently Deleted tab gets the permanent-delete wording, because deleting there is
        // permanent (see DeleteItemsAction).
        if (this_.albumsTabType == AlbumsTabType.RECENTLY_DELETED) {
            message = this_.getString(R.string.permanent_delete_single_photo_description);
            Intrinsics.d(message, "getString(R.string.permanent_delete_single_photo_description)");
        }

        // The delete itself runs only when DeleteItemsAction is invoked from this dialog.
        this_.showDialog(message, "Delete", new DeleteItemsAction(this_));

        return Unit.a;
    }

    public DeleteConfirmAction(final PhotoDetailFragment owner) {
        super(0);
        this.owner = owner;
    }

}
