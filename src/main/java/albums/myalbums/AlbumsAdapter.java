/*
 * RecyclerView adapter that shows each album as a cell with its cover, title and photo count. Each
 * bind loads the cover with Glide, shows or hides the per-item minus button from deleteMode,
 * colours the title from darkTheme, and installs two click callbacks. Those callbacks capture the
 * album and its position and route them to the onItemClick or onDeleteBtnClick functions held
 * here. The album list is stored by reference, not copied, so anyone who changes it must notify
 * the adapter.
 */
package albums.myalbums;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.belnerio.gallerypro.R;

import java.util.ArrayList;

import app.media.model.Album;
import gallery.aspectratio.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Album grid adapter. deleteMode and darkTheme are read only during binding, so changing either
 * needs a rebind before it shows.
 */
public final class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.AlbumViewHolder>
{
  public boolean deleteMode;
  /**
   * Its size is the item count and its order gives the positions passed to the click handlers.
   */
  public final ArrayList<Album> albums;
  public boolean darkTheme;

  /**
   * Both handlers receive the album and its bind-time position; they are public and non-final, so
   * they can be swapped after construction and the click callbacks pick up the current one.
   */
  public Function2<? super Album, ? super Integer, Unit> onItemClick;
  public Function2<? super Album, ? super Integer, Unit> onDeleteBtnClick;

  public AlbumsAdapter(ArrayList<Album> albums, boolean darkTheme,
                       Function2<? super Album, ? super Integer, Unit> onItemClick,
                       Function2<? super Album, ? super Integer, Unit> onDeleteBtnClick)
  {
    Intrinsics.checkNotNullParameter(albums, "albums");
    Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
    Intrinsics.checkNotNullParameter(onDeleteBtnClick, "onDeleteBtnClick");
    this.albums = albums;
    this.darkTheme = darkTheme;
    this.onItemClick = onItemClick;
    this.onDeleteBtnClick = onDeleteBtnClick;
    // Declares stable ids; getItemId supplies them.
    setHasStableIds(true);
  }

  @NonNull
  @Override
  public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
  {
    Intrinsics.checkNotNullParameter(parent, "parent");
    final View layout = ViewUtils.inflate(parent, R.layout.item_gallery_album_view_all, false);

    return new AlbumViewHolder(layout);
  }

  @Override
  public void onBindViewHolder(@NonNull final AlbumViewHolder holder, final int position)
  {
    Intrinsics.checkNotNullParameter(holder, "holder");

    final Album album = albums.get(position);
    Intrinsics.checkNotNullExpressionValue(album, "albums[position]");

    Intrinsics.checkNotNullParameter(album, "album");

    Timber.e("album.coverUri: " + album.coverUri);

    final View layout = holder.itemView;

    // The cache signature is keyed on dateModified, so a changed date makes Glide reload the cover
    // instead of reusing the cached image; every album with a null date shares one fallback key.
    // The decode size is the item view's current width and height.
    Glide
            .with(layout.getContext())
            .load(album.coverUri)
            .signature(new ObjectKey(album.dateModified != null ? album.dateModified : ""))
            .override(layout.getWidth(), layout.getHeight())
        .into((ImageView) layout.findViewById(R.id.image_view_main));

    ((TextView) holder.itemView.findViewById(R.id.tv_album_title)).setText(album.displayName);
    ((TextView) holder.itemView.findViewById(R.id.tv_album_photo_count)).setText(String.valueOf(album.numberOfPhoto));

    ((TextView) holder.itemView.findViewById(R.id.tv_album_title)).setSelected(true);

    // Show the delete button in delete mode, except for the Recents album.
    if (!Intrinsics.areEqual(album.id, "Recents") && this.deleteMode)
    {
      // For example, with deleteMode true every album shows its minus button except the one whose
      // id is "Recents"; with deleteMode false all of them are hidden.
      ImageView bt_delete_photo = holder.itemView.findViewById(R.id.bt_minus_album);
      Intrinsics.checkNotNullExpressionValue(bt_delete_photo, "itemView.bt_minus_album");
      ViewUtils.showView(bt_delete_photo);
    }
    else
    {
      // Hiding is explicit because holders are recycled and could otherwise still show the button
      // from an earlier bind.
      ImageView bt_delete_photo = holder.itemView.findViewById(R.id.bt_minus_album);
      Intrinsics.checkNotNullExpressionValue(bt_delete_photo, "itemView.bt_minus_album");
      ViewUtils.hide(bt_delete_photo);
    }

    final View itemView = holder.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");

    // New listeners are installed on every bind, so a recycled holder never keeps a callback for
    // the album it showed before.
    ViewUtils.setClickListener(itemView, 0L, new AlbumItemClickAction(this, album, position), 1);

    ImageView bt_minus_album = holder.itemView.findViewById(R.id.bt_minus_album);
    Intrinsics.checkNotNullExpressionValue(bt_minus_album, "itemView.bt_minus_album");
    // The minus button gets a listener even while hidden; only its visibility keeps it from being
    // tapped.
    ViewUtils.setClickListener(bt_minus_album, 0L, new DeleteBtnClickAction(this, album, position), 1);

    // Both branches set a colour, so a recycled holder never keeps the other theme's title colour.
    if (darkTheme)
    {
      TextView tv_album_title = holder.itemView.findViewById(R.id.tv_album_title);
      Intrinsics.checkNotNullExpressionValue(tv_album_title, "itemView.tv_album_title");
      app.util.view.ViewUtils.setDarkTextColor(tv_album_title);
    }
    else
    {
      TextView tv_album_title = holder.itemView.findViewById(R.id.tv_album_title);
      Intrinsics.checkNotNullExpressionValue(tv_album_title, "itemView.tv_album_title");
      app.util.view.ViewUtils.setLightTextColor(tv_album_title);
    }
  }

  @Override
  public int getItemCount()
  {
    return this.albums.size();
  }

  @Override
  public long getItemId(int position)
  {
    // The id is the position itself, so ids follow list positions rather than album identity.
    return (long)position;
  }

  /**
   * Holds only the item view; child views are looked up by id on every bind.
   */
  public final class AlbumViewHolder extends RecyclerView.ViewHolder
  {
    public AlbumViewHolder(View v)
    {
      super(v);
    }
  }
}
