/*
 * Failure callback that DeleteItemsAction passes to deleteMediaData.
 */
package app.photodetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteErrorAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoDetailFragment owner;

    public DeleteErrorAction(final PhotoDetailFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        // The error layout is shown first, then loading is shown, in that order.
        this.owner.showErrorLayout();
        this.owner.showLoading();
        return Unit.INSTANCE;
    }
}
