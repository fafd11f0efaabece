/*
 * Adapter for the horizontal featured photos list: each MediaData is shown as an image loaded by
 * Glide with a formatted year below it, and a tap reaches the onItemClick callback through a click
 * action bound per row. It reads the list it was given directly rather than a copy, so changes its
 * owner makes to that list show here after a notify call.
 */
package app.foryou.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.belnerio.gallerypro.R;

import gallery.aspectratio.ViewUtils;

import app.media.model.MediaData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class FeaturedPhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<MediaData> mediaData;
    public Function2<? super MediaData, ? super Integer, Unit> onItemClick;

    public FeaturedPhotosAdapter(ArrayList<MediaData> mediaData, Function2<? super MediaData, ? super Integer, Unit> onItemClick) {
        this.mediaData = mediaData;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.mediaData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeaturedPhotoHolder featuredPhotoHolder = (FeaturedPhotoHolder) holder;
        MediaData media = this.mediaData.get(position);
        RequestBuilder<Drawable> requestBuilder = Glide.with(featuredPhotoHolder.itemView.getContext()).load(media.uri);
        // dateModified serves as the Glide cache signature, so the image is loaded again when the
        // modification value changes; null becomes an empty string because ObjectKey needs a
        // non-null key.
        String str = media.dateModified;
        if (str == null) {
            str = "";
        }
        requestBuilder.signature(new ObjectKey(str)).into((ImageView) featuredPhotoHolder.itemView.findViewById(R.id.image_view_main));
        ((TextView) featuredPhotoHolder.itemView.findViewById(R.id.tv_year_title)).setText(ViewUtils.formatFeaturedYear(media.dateModified));
        View view = featuredPhotoHolder.itemView;
        // The click action gets this adapter, the item and the position as bound, so a moved item
        // keeps its old position until it is bound again.
        ViewUtils.setDebouncedOnClickListener(view, 0L, new FeaturedPhotoClickAction(this, media, position), 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every holder made here is a FeaturedPhotoHolder and the
        // cast in onBindViewHolder matches.
        return new FeaturedPhotoHolder(ViewUtils.inflateLayout(parent, R.layout.item_featured_photos_view, false));
    }

    public final class FeaturedPhotoHolder extends RecyclerView.ViewHolder {
        public FeaturedPhotoHolder(View v) {
            super(v);
        }
    }
}
