/*
 * RecyclerView adapter for the album list. Each entry of albums becomes one of three row kinds,
 * chosen from its displayName: ad slot, regular album, or nameless placeholder. onCreateViewHolder
 * inflates the layout for the kind getItemViewType returns. onBindViewHolder fills non-ad rows
 * with a Glide-loaded cover, title, photo count, click handler and theme colour. The list is kept
 * by reference, so changes made to it elsewhere appear once the adapter is notified.
 */
package app.albums.tab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;

import java.util.ArrayList;
import java.util.Objects;

import app.media.model.Album;
import gallery.aspectratio.ViewUtils;
import timber.log.Timber;

public final class AlbumsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same list object the constructor received; the adapter only reads from it, by position.
     */
    public final ArrayList<Album> albums;
    /**
     * Decides whether the title gets the dark or the light styling each time an album row is bound.
     */
    public boolean darkTheme;
    /**
     * Receives the album and its bound position when a row is clicked, through AlbumClickAction.
     * It is public and non-final, so it can be swapped after construction.
     */
    public kotlin.jvm.functions.Function2<? super Album, ? super Integer, kotlin.Unit> onItemClick;

    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public AlbumViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public AlbumsAdapter(final ArrayList<Album> albums, final boolean darkTheme, final kotlin.jvm.functions.Function2<? super Album, ? super Integer, kotlin.Unit> onItemClick) {
        super();
        this.albums = albums;
        this.darkTheme = darkTheme;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    @Override
    public long getItemId(final int position) {
        // Ids are the positions themselves, so an id stays with its slot, not with its album, when
        // the list changes.
        return position;
    }

    // 1: ad slot, 2: placeholder without a name, 0: regular album
    @Override
    public int getItemViewType(final int position) {
        // The name "ads" is checked first, so any entry with exactly that displayName becomes an
        // ad slot.
        if (Objects.equals(this.albums.get(position).displayName, "ads")) {
            return 1;
        }
        // Any other non-empty name gives a regular row, and a null or empty name falls through to
        // the placeholder type 2.
        if (this.albums.get(position).displayName != null && !this.albums.get(position).displayName.isEmpty()) {
            return 0;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Ad rows get no binding. Placeholder rows of type 2 take the album branch, because their
        // holder is also an AlbumViewHolder.
        if (this.getItemViewType(position) == 1) {
            final AdViewHolder adViewHolder = (AdViewHolder) holder;
        }
        else {
            final Album album = this.albums.get(position);
            final AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
            Timber.e("album.coverUri: " + album.coverUri);
            // The Glide signature is dateModified, or an empty string when that is null, so a
            // changed date yields a new cache key. The size override uses the row's current width
            // and height.
            com.bumptech.glide.Glide.with(albumViewHolder.itemView.getContext()).load(album.coverUri).signature(new com.bumptech.glide.signature.ObjectKey(album.dateModified == null ? "" : album.dateModified)).override(albumViewHolder.itemView.getWidth(), albumViewHolder.itemView.getHeight()).into((ImageView) albumViewHolder.itemView.findViewById(R.id.image_view_main));
            ((TextView) albumViewHolder.itemView.findViewById(R.id.tv_album_title)).setText(album.displayName);
            ((TextView) albumViewHolder.itemView.findViewById(R.id.tv_album_photo_count)).setText(String.valueOf(album.numberOfPhoto));
            ((TextView) albumViewHolder.itemView.findViewById(R.id.tv_album_title)).setSelected(true);
            final View itemView = albumViewHolder.itemView;
            // A new AlbumClickAction is registered on every bind, holding this album and the
            // position it was bound at.
            ViewUtils.setOnSafeClickListener(itemView, 0L, new AlbumClickAction(this, album, position), 1);
            // darkTheme is read at bind time, so after it changes, rows restyle only when they are
            // bound again.
            if (this.darkTheme) {
                final TextView titleView = (TextView) albumViewHolder.itemView.findViewById(R.id.tv_album_title);
                app.util.view.ViewUtils.setDarkTextColor(titleView);
            }
            else {
                final TextView titleView = (TextView) albumViewHolder.itemView.findViewById(R.id.tv_album_title);
                app.util.view.ViewUtils.setLightTextColor(titleView);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Type 1 inflates the ad layout and type 2 the placeholder layout; every other value,
        // including 0, gets the regular album layout.
        if (viewType == 1) {
            final View adView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.library_item_ad_album, viewGroup, false);
            return new AdViewHolder(adView);
        }
        if (viewType != 2) {
            return new AlbumViewHolder(ViewUtils.inflate(viewGroup, R.layout.item_gallery_album_view, false));
        }
        final View fakeView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gallery_album_view_fake, viewGroup, false);
        return new AlbumViewHolder(fakeView);
    }
}
