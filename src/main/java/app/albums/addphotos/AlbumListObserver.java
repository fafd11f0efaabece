/*
 * Copies each new album list into the owning fragment's albums list, then tells the album
 * RecyclerView's adapter to redraw everything.
 */
package app.albums.addphotos;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * 描述: 相册列表更新监听
 */
public final class AlbumListObserver implements Observer {
    public final AddPhotosToAlbumFragment owner;

    public AlbumListObserver(AddPhotosToAlbumFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object param1) {
        AddPhotosToAlbumFragment fragment = this.owner;
        ArrayList albumList = (ArrayList)param1;
        fragment.albums.clear();
        fragment.albums.addAll(albumList);
        View view1 = fragment.getView();
        // The albums list object is kept and only its contents are replaced. If the view or
        // RecyclerView is missing, the cast yields null and getAdapter() throws, while a null
        // adapter is simply skipped.
        RecyclerView.Adapter adapter1 = ((RecyclerView)(view1 == null ? null : view1.findViewById(R.id.rv_album_add))).getAdapter();
        if (adapter1 != null) {
            adapter1.notifyDataSetChanged();
        }
    }
}
