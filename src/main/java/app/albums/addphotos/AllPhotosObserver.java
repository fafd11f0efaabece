/*
 * Replaces the owning fragment's allPhotos contents with each new photo list, then redraws the
 * all-photos RecyclerView and scrolls it to the last item.
 */
package app.albums.addphotos;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * 描述: 照片列表变更监听
 */
public final class AllPhotosObserver implements Observer {
  public final AddPhotosToAlbumFragment owner;

  public AllPhotosObserver(AddPhotosToAlbumFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object param1) {
    AddPhotosToAlbumFragment fragment = this.owner;
    ArrayList updatedPhotos = (ArrayList)param1;
    fragment.allPhotos.clear();
    fragment.allPhotos.addAll(updatedPhotos);
      View view1 = fragment.getView();
      // A missing fragment view or list makes the cast yield null and getAdapter() throw; only a
      // null adapter is tolerated.
      RecyclerView.Adapter adapter = ((RecyclerView)(view1 == null ? null : view1.findViewById(R.id.rv_all_photos_add))).getAdapter();
      if (adapter != null) {
        adapter.notifyDataSetChanged();
      }
    // An empty update has nothing to scroll to.
    if (!updatedPhotos.isEmpty()) {

      // The scroll target is the last index: 40 photos scroll to position 39. allPhotos was just
      // refilled from updatedPhotos, so it is non-empty here and the index is valid.
      View view2 = fragment.getView();
      ((RecyclerView)(view2 == null ? null : view2.findViewById(R.id.rv_all_photos_add))).scrollToPosition(fragment.allPhotos.size() - 1);
    }
  }
}
