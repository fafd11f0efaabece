/*
 * Zero-argument function that deletes the selected media. It refreshes the main view, gathers the
 * items at the adapter's selected positions from mediaList, and hands them to the view model with
 * a removal callback and a refresh callback.
 */
package app.library.ui;

import java.util.ArrayList;
import java.util.Iterator;

import app.gallery.library.adapter.AllPhotosAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteSelectionAction extends Lambda<Unit> implements Function0<Unit> {
    public final AllPhotosFragment libraryFragment;

    public DeleteSelectionAction(AllPhotosFragment libraryFragment) {
        super(0);
        this.libraryFragment = libraryFragment;
    }

    @Override
    public Unit invoke() {
        this.libraryFragment.refreshMain();
        ArrayList arrayList = new ArrayList();
        AllPhotosFragment allPhotosFragment = this.libraryFragment;
        AllPhotosAdapter allPhotosAdapter = allPhotosFragment.allPhotosAdapter;
        // Throws while allPhotosAdapter is still null, before any item is read.
        if (allPhotosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allPhotosAdapter");
            throw null;
        }
        // Items follow selectedPositions' iteration order, and each position must index into
        // mediaList; e.g. positions 0 and 2 give mediaList items 0 and 2.
        Iterator<Integer> it = allPhotosAdapter.selectedPositions.iterator();
        while (it.hasNext()) {
            arrayList.add(allPhotosFragment.mediaList.get(it.next().intValue()));
        }
        // RemoveItemsAction gets this same list, so it removes from mediaList exactly the items
        // sent for deletion.
        this.libraryFragment.getMainViewModel().deleteMediaData(arrayList, new RemoveItemsAction(this.libraryFragment, arrayList), new RefreshAction(this.libraryFragment));
        return Unit.INSTANCE;
    }
}
