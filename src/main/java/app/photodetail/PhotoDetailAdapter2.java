package app.photodetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.model.MediaData;
import app.utils.ViewUtils;

import java.util.ArrayList;

/**
 * Adapter for the thumbnail strip, with one row per entry in mediaItems. A tap reports the bound
 * item and its adapter position through onItemClick.
 */
public final class PhotoDetailAdapter2 extends RecyclerView.Adapter {
    public final ArrayList<MediaData> mediaItems;
    /**
     * Not final, so the click callback can be swapped after construction.
     */
    public j.q.b.p<? super MediaData, ? super Integer, j.k_2> onItemClick;

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public PhotoViewHolder(View v) {
            super(v);
        }
    }

    public PhotoDetailAdapter2(ArrayList<MediaData> mediaData, j.q.b.p<? super MediaData, ? super Integer, j.k_2> onItemClick) {
        j.q.c.h_2.e(mediaData, "mediaData");
        j.q.c.h_2.e(onItemClick, "onItemClick");
        this.mediaItems = mediaData;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.mediaItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        j.q.c.h_2.e(holder, "holder");
        Object obj = this.mediaItems.get(i2);
        j.q.c.h_2.d(obj, "mediaData[position]");
        MediaData mediaData = (MediaData) obj;
        j.q.c.h_2.e(mediaData, "mediaData");
        // A null dateModified is passed on as an empty string.
        String str2;
        ((g.c.a.h_2) g.c.a.b.d(holder.itemView.getContext()).j(mediaData.uri).k(new g.c.a.r.b((str2 = mediaData.dateModified) == null ? "" : str2)))
                .t((ImageView) holder.itemView.findViewById(com.belnerio.gallerypro.R.id.image_view_main));
        View view2 = holder.itemView;
        j.q.c.h_2.d(view2, "itemView");
        // The click action captures this adapter, the bound item and its position i2, so each
        // rebind replaces the listener with current values.
        ViewUtils.setOnSafeClickListener(view2, 0L, new SubPhotoClickAction(this, mediaData, i2), 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i2) {
        j.q.c.h_2.e(parent, "parent");
        return new PhotoViewHolder(ViewUtils.inflate(parent, com.belnerio.gallerypro.R.layout.item_photo_detail_sub_view, false));
    }
}
