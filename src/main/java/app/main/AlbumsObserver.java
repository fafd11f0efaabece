/*
 * Copies each list that the observed LiveData emits into the activity's albumList, then tells the
 * albums RecyclerView's adapter to redraw every row. Clearing and adding keeps the same list
 * instance rather than replacing it. When the view has no adapter yet, the list is still updated.
 */
package app.main;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;
import androidx.lifecycle.Observer;

import com.belnerio.gallerypro.main.MainActivity;

import java.util.ArrayList;

public final class AlbumsObserver implements Observer {
    public final MainActivity this$0;

    public AlbumsObserver(MainActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity activity = this.this$0;
        ArrayList albumList = (ArrayList) obj;
        activity.albumList.clear();
        activity.albumList.addAll(albumList);
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R.id.rv_albums_bs_albums)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
