package app.library.ui;

import j.Unit;
import j.q.b.Function0;
import j.q.c.Lambda;

/**
 * Failure callback for deletion: shows the error layout, then loading; mediaList stays unchanged.
 */
public final class RefreshAction extends Lambda implements Function0<Unit> {
    public final AllPhotosFragment libraryFragment;

    public RefreshAction(AllPhotosFragment libraryFragment) {
        super(0);
        this.libraryFragment = libraryFragment;
    }

    @Override
    public Unit invoke() {
        this.libraryFragment.showErrorLayout();
        this.libraryFragment.showLoading();
        return Unit.INSTANCE;
    }
}
