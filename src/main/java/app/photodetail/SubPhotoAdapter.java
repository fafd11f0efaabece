/*
 * Feeds the thumbnail strip. Each row is inflated from item_photo_detail_sub_view, its image is
 * loaded with Glide into image_view_main, and a ThumbnailClickAction built from this adapter, the
 * item and its position is attached as the row's click listener.
 */
package app.photodetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.model.MediaData;
import gallery.aspectratio.ViewUtils;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SubPhotoAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list itself, not a copy; getItemCount reads its size at each call.
     */
    public final ArrayList<MediaData> mediaItems;
    public kotlin.jvm.functions.Function2 onItemClick;

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps no view references; each bind looks image_view_main up by id.
         */
        public PhotoViewHolder(View v) {
            super(v);
        }
    }

    public SubPhotoAdapter(ArrayList<MediaData> mediaData, kotlin.jvm.functions.Function2 onItemClick) {
        Intrinsics.checkNotNullParameter(mediaData, "mediaData");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.mediaItems = mediaData;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.mediaItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        // The cast holds because onCreateViewHolder only creates PhotoViewHolder.
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.mediaItems.get(i2);
        MediaData mediaData = (MediaData) obj;
        String str2;
        // Glide's cache key includes dateModified, so a file changed under the same URI loads
        // anew; a null dateModified falls back to an empty string.
        com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(mediaData.uri).signature(new com.bumptech.glide.signature.ObjectKey((str2 = mediaData.dateModified) == null ? "" : str2))
                .into((ImageView) holder.itemView.findViewById(com.belnerio.gallerypro.R.id.image_view_main));
        View view2 = holder.itemView;
        // The listener is set on every bind, so it carries this bind's item and position.
        ViewUtils.setOnSafeClickListener(view2, 0L, new ThumbnailClickAction(this, mediaData, i2), 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i2) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PhotoViewHolder(ViewUtils.inflate(parent, com.belnerio.gallerypro.R.layout.item_photo_detail_sub_view, false));
    }
}
