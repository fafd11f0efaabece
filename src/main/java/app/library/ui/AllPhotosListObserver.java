/*
 * Handles each new media list for the all-photos grid. It hides the loading state, copies the list
 * into the fragment's selectedItems and mediaList, and, when the list is non-empty, refreshes the
 * adapter and the date headers. On the fragment's first load it also jumps the grid to its last
 * item and sizes items from the list width and span count.
 */
package app.library.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.library.adapter.AllPhotosAdapter;

import com.belnerio.gallerypro.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class AllPhotosListObserver implements Observer {
    public final AllPhotosFragment allPhotosFragment;

    public AllPhotosListObserver(AllPhotosFragment allPhotosFragment) {
        this.allPhotosFragment = allPhotosFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AllPhotosFragment fragment = this.allPhotosFragment;
        // The delivered value must be an ArrayList; anything else fails this cast with
        // ClassCastException.
        ArrayList mediaList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Timber.e("qktest: finish load data", new Object[0]);
        // The reload a change of the media asked for has come: its loading goes (as PhotoListObserver does).
        fragment.hideLoading();
        fragment.selectedItems.clear();
        fragment.selectedItems.addAll(mediaList);
        // Contents are replaced in place, so the list object the fragment holds stays the same.
        fragment.mediaList.clear();
        fragment.mediaList.addAll(mediaList);
        // An empty list still clears both lists, but it skips the adapter refresh, the scroll and
        // the header refresh.
        if (!mediaList.isEmpty()) {
            RecyclerView.Adapter adapter = fragment.allPhotosAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                if (fragment.firstLoad) {
                    View view = fragment.getView();
                    // With no view, or no grid in it, the scroll and sizing are skipped; a missing
                    // gridLayoutManager throws instead.
                    if ((view == null ? null : view.findViewById(R.id.rv_library_all_photos)) != null) {
                        LinearLayoutManager linearLayoutManager = fragment.gridLayoutManager;
                        if (linearLayoutManager != null) {
                            // Jumps to the last index: with 120 items it scrolls to position 119.
                            linearLayoutManager.scrollToPosition(fragment.mediaList.size() - 1);
                            fragment.scrolledToEnd = true;
                            AllPhotosAdapter allPhotosAdapter = fragment.allPhotosAdapter;
                            if (allPhotosAdapter != null) {
                                int spanCount = fragment.spanCount;
                                View view2 = fragment.getView();
                                // The value passed is this width shared among spanCount columns:
                                // 1080 px over 4 columns gives 270.
                                int listWidth = ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.rv_library_all_photos))).getWidth();
                                // Data that arrives before the first layout finds no width yet; the grid spans the screen.
                                allPhotosAdapter.setItemHeight(spanCount, (listWidth > 0 ? listWidth : fragment.getResources().getDisplayMetrics().widthPixels) / fragment.spanCount);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("allPhotosAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
                            throw null;
                        }
                    }
                }
            }
            fragment.refreshDateHeaders(false);
        }
    }
}
