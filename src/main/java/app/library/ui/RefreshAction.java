/*
 * Zero-argument function that shows the error layout and then the loading view on the given
 * AllPhotosFragment; DeleteSelectionAction passes it as deleteMediaData's last callback.
 */
package app.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda<Unit> implements Function0<Unit> {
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
