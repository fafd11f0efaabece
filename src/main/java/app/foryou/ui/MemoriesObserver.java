/*
 * LiveData observer that replaces the fragment's memories contents with each emitted ArrayList and
 * tells the rv_memories adapter that its whole data set changed.
 */
package app.foryou.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class MemoriesObserver implements Observer {
    public final ForYouFragment fragment;

    public MemoriesObserver(ForYouFragment forYouFragment) {
        this.fragment = forYouFragment;
    }

    @Override // f.q.Observer
    public final void onChanged(Object obj) {
        ForYouFragment forYouFragment = this.fragment;
        ArrayList arrayList = (ArrayList) obj;
        // The list is refilled in place, not reassigned, so anything holding the memories list
        // sees the new items.
        forYouFragment.memories.clear();
        forYouFragment.memories.addAll(arrayList);
        View view = forYouFragment.getView();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_memories))).getAdapter();
        // notifyDataSetChanged rebinds every visible row. If no adapter is set yet, this step is
        // skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
