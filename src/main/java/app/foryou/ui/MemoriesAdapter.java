/*
 * Adapter for the horizontal memories list, which mixes memory items with ad slots marked by the
 * display name "ads". getItemViewType picks the type per position, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills memory rows with a Glide image, a date, a
 * year and a click listener that reaches onItemClick through MemoryClickAction.
 */
package app.foryou.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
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
import java.util.Objects;

public final class MemoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<MediaData> mediaData;
    public Function2<? super MediaData, ? super Integer, Unit> onItemClick;

    public MemoriesAdapter(ArrayList<MediaData> mediaData, Function2<? super MediaData, ? super Integer, Unit> onItemClick) {
        this.mediaData = mediaData;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.mediaData.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever it moves in the list.
        return (long) position;
    }

    // Entries named "ads" are ad slots (type 1), all others are memories (type 0).
    @Override
    public int getItemViewType(int position) {
        // Objects.equals also accepts a null displayName, which counts as a memory.
        return Objects.equals(this.mediaData.get(position).displayName, "ads") ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the list, and the casts below rely on it matching the type
        // the holder was created for.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            // Ad slots take no data from their list entry.
            AdHolder adHolder = (AdHolder) holder;
        } else {
            MediaData media = this.mediaData.get(position);
            MemoryHolder memoryHolder = (MemoryHolder) holder;
            RequestBuilder<Drawable> requestBuilder = Glide.with(memoryHolder.itemView.getContext()).load(media.uri);
            // Same cache signature as the featured list: a changed dateModified makes Glide load
            // the image again, and null maps to an empty key.
            String str = media.dateModified;
            if (str == null) {
                str = "";
            }
            requestBuilder.signature(new ObjectKey(str)).into((ImageView) memoryHolder.itemView.findViewById(R.id.image_view_main));
            ((TextView) memoryHolder.itemView.findViewById(R.id.tv_date_title)).setText(ViewUtils.formatMemoryDate(media.dateModified));
            ((TextView) memoryHolder.itemView.findViewById(R.id.tv_year_title)).setText(ViewUtils.formatMemoryYear(media.dateModified));
            View view = memoryHolder.itemView;
            // The click action captures the item and its position as bound.
            ViewUtils.setDebouncedOnClickListener(view, 0L, new MemoryClickAction(this, media, position), 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than 1 gets the memory layout, which matches the two values
        // getItemViewType returns.
        if (viewType != 1) {
            return new MemoryHolder(ViewUtils.inflateLayout(parent, R.layout.item_memories_view, false));
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.library_item_ad_album, parent, false);
        return new AdHolder(inflate);
    }

    public final class MemoryHolder extends RecyclerView.ViewHolder {
        public MemoryHolder(View v) {
            super(v);
        }
    }

    public final class AdHolder extends RecyclerView.ViewHolder {
        public AdHolder(View itemView) {
            super(itemView);
        }
    }
}
