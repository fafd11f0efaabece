/*
 * Zero-argument function that collects the media at the adapter's selected positions and posts
 * them on the default EventBus as a SELECT NavigationRequest from the all-photos fragment. It
 * reads the selection and mediaList without changing them.
 */
package app.library.ui;

import java.util.ArrayList;
import java.util.Iterator;

import app.gallery.library.adapter.AllPhotosAdapter;
import app.util.path.ActionType;
import app.selection.request.nav.NavigationRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class SelectEventAction extends Lambda<Unit> implements Function0<Unit> {
    public final AllPhotosFragment libraryFragment;

    public SelectEventAction(AllPhotosFragment libraryFragment) {
        super(0);
        this.libraryFragment = libraryFragment;
    }

    @Override
    public Unit invoke() {
        ArrayList arrayList = new ArrayList();
        AllPhotosFragment allPhotosFragment = this.libraryFragment;
        AllPhotosAdapter allPhotosAdapter = allPhotosFragment.allPhotosAdapter;
        // Throws while allPhotosAdapter is still null, before anything is posted.
        if (allPhotosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allPhotosAdapter");
            throw null;
        }
        // Items keep selectedPositions' iteration order, and each position must index into
        // mediaList; e.g. positions 1 and 3 give items 1 and 3, and an empty selection posts an
        // empty list.
        Iterator<Integer> it = allPhotosAdapter.selectedPositions.iterator();
        while (it.hasNext()) {
            arrayList.add(allPhotosFragment.mediaList.get(it.next().intValue()));
        }
        EventBus.getDefault().post(new NavigationRequest(this.libraryFragment, ActionType.SELECT, arrayList, false, false, null, 56));
        return Unit.INSTANCE;
    }
}
