/*
 * LiveData observer that copies each delivered album list into the fragment's albums list, tells
 * the album RecyclerView's adapter that all data changed, and then calls the fragment's
 * onAlbumsUpdated hook.
 */
package albums.myalbums;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;

import java.util.ArrayList;

import app.media.model.Album;

public final class AlbumsObserver implements Observer {
    public final MyAlbumsFragment fragment;

    public AlbumsObserver(final MyAlbumsFragment myAlbumsFragment) {
        this.fragment = myAlbumsFragment;
    }

    @Override
    public final void onChanged(final Object o) {
        // The value is cast without a check; the target list is cleared and refilled in place, so
        // any holder of that same list object sees the new contents.
        ArrayList<Album> list = (ArrayList<Album>) o;
        fragment.albums.clear();
        fragment.albums.addAll(list);
        View view = fragment.getView();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_albums_all)))
                .getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        fragment.onAlbumsUpdated();
    }
}
