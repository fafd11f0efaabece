/*
 * Binds a list of albums into rows that show a cover image, a display name and a photo count, and
 * reports a tap on a row through a callback. The adapter keeps the list it was given and reads it
 * on every count and bind, so changes to that list show only after the caller notifies the
 * adapter. Each created row gets an AlbumViewHolder. Its bind method loads the cover with Glide
 * and wires the row's click to the adapter's current callback.
 */
package app.album.select;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.belnerio.gallerypro.R;

import app.media.model.Album;
import gallery.aspectratio.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final ArrayList<Album> albums;
    /**
     * Not final: the row click handler reads this field when the click happens, so assigning a new
     * function also redirects rows that are already bound.
     */
    @NotNull
    public Function1<? super Album, Unit> onItemClick;

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns AlbumViewHolder instances.
        AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
        Intrinsics.checkNotNullParameter(albumHolder, "holder");
        Album album = this.albums.get(position);
        Intrinsics.checkNotNullExpressionValue(album, "albums[position]");
        albumHolder.bind(album);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = ViewUtils.inflate(parent, R.layout.item_album_select, false);
        return new AlbumViewHolder(view);
    }

    public AlbumAdapter(@NotNull ArrayList<Album> albums, @NotNull Function1<? super Album, Unit> onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(albums, "albums");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.albums = albums;
        this.onItemClick = onItemClick;
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public AlbumViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        /**
         * Runs on every bind, including when a recycled row is bound again, so each view's content
         * is overwritten rather than added to.
         */
        public final void bind(@NotNull Album album) {
            Intrinsics.checkNotNullParameter(album, "album");
            // A null dateModified becomes an empty key, so albums without a date share one
            // signature for a given cover URI.
            String signatureKey = album.dateModified;
            // The signature key lets Glide reload the cover when the album changes.
            Glide.with(this.itemView.getContext())
                    .load(album.coverUri)
                    .signature(new ObjectKey(signatureKey == null ? "" : signatureKey))
                    .override(this.itemView.getWidth(), this.itemView.getHeight())
                    .into((ImageView) this.itemView.findViewById(R.id.image_view_main));
            ((TextView) this.itemView.findViewById(R.id.tv_album_title)).setText(album.displayName);
            ((TextView) this.itemView.findViewById(R.id.tv_album_photo_count)).setText(String.valueOf(album.numberOfPhoto));
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            ViewUtils.setOnSafeClickListener(view, 0L, () -> {
                AlbumAdapter.this.onItemClick.invoke(album);
                return Unit.INSTANCE;
            }, 1);
        }
    }
}
