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
import com.gallery.app.util.view.ViewUtils;

/**
 * Lists albums in a grid. Entries named "ads" get the ad layout, entries with no name get the
 * placeholder layout, and the rest get the album layout.
 */
public final class AlbumsAdapter extends RecyclerView.g_2<RecyclerView.d0> {
    public final ArrayList<Album> albums;
    /**
     * Decides whether the title gets compact or regular styling each time an album row is bound.
     */
    public boolean compact;
    public j.q.b.p<? super Album, ? super Integer, j.k_2> onItemClick;

    public final class AdViewHolder extends RecyclerView.d0 {
        public AdViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public final class AlbumViewHolder extends RecyclerView.d0 {
        public AlbumViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public AlbumsAdapter(final ArrayList<Album> albums, final boolean compact, final j.q.b.p<? super Album, ? super Integer, j.k_2> onItemClick) {
        super();
        this.albums = albums;
        this.compact = compact;
        this.onItemClick = onItemClick;
    }

    @Override
    public int a() {
        return this.albums.size();
    }

    /**
     * The id equals the position, so ids shift when items are inserted or removed ahead of a row.
     */
    @Override
    public long b(final int position) {
        return position;
    }

    // 1: ad slot, 2: placeholder without a name, 0: regular album
    @Override
    public int c(final int position) {
        // Objects.equals tolerates a null displayName here, and the next check sends null or empty
        // names to type 2.
        if (Objects.equals(this.albums.get(position).displayName, "ads")) {
            return 1;
        }
        if (this.albums.get(position).displayName != null && !this.albums.get(position).displayName.isEmpty()) {
            return 0;
        }
        return 2;
    }

    @Override
    public void d(final RecyclerView.d0 holder, final int position) {
        // Ad rows get no binding here.
        if (this.c(position) == 1) {
            final AdViewHolder adViewHolder = (AdViewHolder) holder;
        }
        else {
            final Album album = this.albums.get(position);
            final AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
            // The cover request also takes album.dateModified, or "" when it is null, plus the
            // item view's current width and height.
            n.a.a.d.e("album.coverUri: " + album.coverUri, new Object[0]);
            ((g.c.a.h_2) g.c.a.b.d(albumViewHolder.a_4.getContext()).j(album.coverUri).k(new g.c.a.r.b(album.dateModified == null ? "" : album.dateModified)).g(albumViewHolder.a_4.getWidth(), albumViewHolder.a_4.getHeight())).t((ImageView) albumViewHolder.a_4.findViewById(R.id.image_view_main));
            ((TextView) albumViewHolder.a_4.findViewById(R.id.tv_album_title)).setText((CharSequence) album.displayName);
            ((TextView) albumViewHolder.a_4.findViewById(R.id.tv_album_photo_count)).setText((CharSequence) String.valueOf(album.numberOfPhoto));
            ((TextView) albumViewHolder.a_4.findViewById(R.id.tv_album_title)).setSelected(true);
            final View itemView = albumViewHolder.a_4;
            // A click hands this album and its bind-time position to onItemClick through
            // AlbumClickAction.
            ViewUtils.setOnSafeClickListener(itemView, 0L, new AlbumClickAction(this, album, position), 1);
            // Both branches restyle the title, so a recycled view never keeps the other mode's
            // style.
            if (this.compact) {
                final TextView titleView = (TextView) albumViewHolder.a_4.findViewById(R.id.tv_album_title);
                ViewUtils.applyCompactStyle(titleView);
            }
            else {
                final TextView titleView = (TextView) albumViewHolder.a_4.findViewById(R.id.tv_album_title);
                ViewUtils.applyRegularStyle(titleView);
            }
        }
    }

    @Override
    public RecyclerView.d0 e(final ViewGroup viewGroup, final int viewType) {
        if (viewType == 1) {
            final View adView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.library_item_ad_album, viewGroup, false);
            return (RecyclerView.d0) new AdViewHolder(adView);
        }
        // Types 0 and 2 both get an AlbumViewHolder, and only type 2 uses the fake layout.
        if (viewType != 2) {
            return (RecyclerView.d0) new AlbumViewHolder(ViewUtils.inflate(viewGroup, R.layout.item_gallery_album_view, false));
        }
        final View fakeView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gallery_album_view_fake, viewGroup, false);
        return (RecyclerView.d0) new AlbumViewHolder(fakeView);
    }
}
