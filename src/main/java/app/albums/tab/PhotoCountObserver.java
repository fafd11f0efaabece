/*
 * LiveData observer that writes the size of each received list into tv_media_count_photo. Only the
 * size is used, e.g. a list of 12 items displays "12".
 */
package app.albums.tab;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belnerio.gallerypro.R;

import java.util.ArrayList;

public final class PhotoCountObserver implements androidx.lifecycle.Observer {
    public final AlbumsTabFragment owner;

    public PhotoCountObserver(AlbumsTabFragment albumsTabFragment) {
        this.owner = albumsTabFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.owner;
        ArrayList arrayList = (ArrayList) obj;
        View view = fragment.getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.tv_media_count_photo))).setText(String.valueOf(arrayList.size()));
    }
}
