/*
 * Zero-argument function that updates the all-photos screen once selected items are removed. It
 * drops them from mediaList, clears and redraws the adapter, leaves select mode, notifies the
 * default EventBus through ViewLookup, and shows loading. DeleteSelectionAction builds it with the
 * same list it sends for deletion.
 */
package app.library.ui;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.library.adapter.AllPhotosAdapter;
import app.media.model.MediaData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;
import common.helpers.ViewLookup;

public final class RemoveItemsAction extends Lambda<Unit> implements Function0<Unit> {
    public final AllPhotosFragment libraryFragment;
    public final ArrayList<MediaData> selectedItems;

    public RemoveItemsAction(AllPhotosFragment libraryFragment, ArrayList<MediaData> arrayList) {
        super(0);
        this.libraryFragment = libraryFragment;
        this.selectedItems = arrayList;
    }

    @Override
    public Unit invoke() {
        // removeAll drops every element equal to any selected item, so duplicates in mediaList go
        // too; an empty list changes nothing.
        this.libraryFragment.mediaList.removeAll(this.selectedItems);
        AllPhotosAdapter allPhotosAdapter = this.libraryFragment.allPhotosAdapter;
        if (allPhotosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allPhotosAdapter");
            throw null;
        }
        // The selection is cleared after the removal because its positions indexed the old, longer
        // list.
        allPhotosAdapter.clearSelection();
        RecyclerView.Adapter adapter = this.libraryFragment.allPhotosAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allPhotosAdapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
        this.libraryFragment.toggleSelectMode();
        ViewLookup.notifyBus(EventBus.getDefault());
        this.libraryFragment.showLoading();
        return Unit.INSTANCE;
    }
}
