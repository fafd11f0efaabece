package app.albums.tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;

import java.util.ArrayList;

/**
 * Copies each received album list into the owner's albums, then rebinds the rv_albums
 * adapter.
 */
public final class AlbumsUpdateObserver implements androidx.lifecycle.Observer {
    public final AlbumsTabFragment owner;

    public AlbumsUpdateObserver(AlbumsTabFragment albumsTabFragment) {
        this.owner = albumsTabFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        // The reload a change of the media asked for has come: its loading goes (as PhotoListObserver does).
        this.owner.hideLoading();
        // Clearing first leaves exactly the received items, so an empty list empties the albums.
        this.owner.albums.clear();
        this.owner.albums.addAll(arrayList);
        View view = this.owner.getView();
        RecyclerView.Adapter adapter = ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_albums))).getAdapter();
        // Nothing more to do while rv_albums has no adapter set.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }
}
