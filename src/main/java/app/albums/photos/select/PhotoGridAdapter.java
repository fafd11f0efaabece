package app.albums.photos.select;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;

import app.media.model.MediaData;

import app.gallery.core.extensions.view.ViewUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Holds the caller's photos list by reference, not a copy, so items added or removed there are
 * what it binds next.
 */
public final class PhotoGridAdapter
  extends RecyclerView.g_2<RecyclerView.d0> {

  public boolean hideLastItem;

  public final ArrayList<MediaData> photos;

  public boolean darkMode;

  public int itemSize;

  public j.q.b.l_2<? super MediaData, j.k_2> onItemClick;

  public ArrayList<MediaData> selectedPhotos = new ArrayList<>();

  public boolean cropCenter;

  public final class PhotoViewHolder
    extends RecyclerView.d0 {

    public PhotoViewHolder(View view) {
      super(view);
      j.q.c.h_2.e(view, "v");
    }
  }

  public PhotoGridAdapter(ArrayList<MediaData> arrayList, int columnCount, boolean darkMode, int itemSize, j.q.b.l_2<? super MediaData, j.k_2> onItemClick) {
    super();
    j.q.c.h_2.e(arrayList, "photos");
    j.q.c.h_2.e(onItemClick, "onItemClick");
    this.photos = arrayList;
    this.darkMode = darkMode;
    this.itemSize = itemSize;
    this.onItemClick = onItemClick;
    this.cropCenter = true;
    g(true);
  }

  @Override
  public int a() {
    return this.photos.size();
  }

  @Override
  public long b(int position) {
    return (long) position;
  }

  @Override
  public int c(int position) {
    // Returns 1 for items whose mediaType is "ads" and 0 for all others; e() inflates the same
    // layout whatever the value.
    return j.q.c.h_2.a(this.photos.get(position).mediaType, "ads") ? 1 : 0;
  }

  @Override
  public void d(RecyclerView.d0 d0Var, int position) {
    j.q.c.h_2.e(d0Var, "holder");
    Object obj = this.photos.get(position);
    j.q.c.h_2.d(obj, "photos[position]");
    MediaData mediaData = (MediaData) obj;
    PhotoViewHolder photoHolder = (PhotoViewHolder) d0Var;
    j.q.c.h_2.e(mediaData, "mediaData");
    Uri uri = mediaData.uri;
    // With a null uri nothing is loaded: the add icon shows and the main image collapses.
    if (uri != null) {
      ImageView imageView = (ImageView) photoHolder.a_4.findViewById(R.id.iv_add);
      j.q.c.h_2.d(imageView, "itemView.iv_add");
      ViewUtils.hide(imageView);
      ImageView imageView2 = (ImageView) photoHolder.a_4.findViewById(R.id.image_view_main);
      j.q.c.h_2.d(imageView2, "itemView.image_view_main");
      ViewUtils.show(imageView2);
      // A null signature falls back to the empty string, so a value is always passed.
      String signature = mediaData.signature;
      // The two branches differ only in the extra n(...) step; both pass itemSize for both
      // arguments of g.
      if (this.cropCenter) {
        g.c.a.q.a request = (g.c.a.h_2) g.c.a.b.d(photoHolder.a_4.getContext()).j(uri).k(new g.c.a.r.b(signature != null ? signature : ""));
        Objects.requireNonNull(request);
        g.c.a.q.a cropped = (g.c.a.h_2) request.n(g.c.a.m.w.c.l_2.c, new g.c.a.m.w.c.i_2());
        int i4 = this.itemSize;
        ((g.c.a.h_2) cropped.g(i4, i4)).t((ImageView) photoHolder.a_4.findViewById(R.id.image_view_main));
      } else {
        g.c.a.q.a request = (g.c.a.h_2) g.c.a.b.d(photoHolder.a_4.getContext()).j(uri).k(new g.c.a.r.b(signature != null ? signature : ""));
        int i5 = this.itemSize;
        ((g.c.a.h_2) request.g(i5, i5)).t((ImageView) photoHolder.a_4.findViewById(R.id.image_view_main));
      }
    } else {
      ImageView imageView3 = (ImageView) photoHolder.a_4.findViewById(R.id.iv_add);
      j.q.c.h_2.d(imageView3, "itemView.iv_add");
      ViewUtils.show(imageView3);
      ImageView imageView4 = (ImageView) photoHolder.a_4.findViewById(R.id.image_view_main);
      j.q.c.h_2.d(imageView4, "itemView.image_view_main");
      ViewUtils.collapse(imageView4);
    }
    // Each visual state is set in both directions because a reused holder still carries the
    // previous item's views.
    if (this.darkMode) {
      ConstraintLayout constraintLayout = (ConstraintLayout) photoHolder.a_4.findViewById(R.id.item_container);
      j.q.c.h_2.d(constraintLayout, "itemView.item_container");
      ViewUtils.applyDarkContainerStyle(constraintLayout);
    } else {
      ConstraintLayout constraintLayout2 = (ConstraintLayout) photoHolder.a_4.findViewById(R.id.item_container);
      j.q.c.h_2.d(constraintLayout2, "itemView.item_container");
      ViewUtils.applyLightContainerStyle(constraintLayout2);
    }
    // Selection uses contains, so membership depends on how MediaData defines equality.
    if (this.selectedPhotos.contains(mediaData)) {
      ImageView imageView5 = (ImageView) photoHolder.a_4.findViewById(R.id.opaque_view_photos);
      j.q.c.h_2.d(imageView5, "itemView.opaque_view_photos");
      ViewUtils.show(imageView5);
      ImageView imageView6 = (ImageView) photoHolder.a_4.findViewById(R.id.ic_check);
      j.q.c.h_2.d(imageView6, "itemView.ic_check");
      ViewUtils.show(imageView6);
    } else {
      ImageView imageView7 = (ImageView) photoHolder.a_4.findViewById(R.id.opaque_view_photos);
      j.q.c.h_2.d(imageView7, "itemView.opaque_view_photos");
      ViewUtils.hide(imageView7);
      ImageView imageView8 = (ImageView) photoHolder.a_4.findViewById(R.id.ic_check);
      j.q.c.h_2.d(imageView8, "itemView.ic_check");
      ViewUtils.hide(imageView8);
    }
    // Only the final position collapses when hideLastItem is set; with 10 photos, position 9
    // collapses and positions 0 to 8 show.
    if (this.hideLastItem && position == this.photos.size() - 1) {
      View view = photoHolder.a_4;
      j.q.c.h_2.d(view, "itemView");
      ViewUtils.collapse(view);
    } else {
      View view2 = photoHolder.a_4;
      j.q.c.h_2.d(view2, "itemView");
      ViewUtils.show(view2);
    }
    // Only mediaType "3" gets the duration badge; every other type hides it.
    if (j.q.c.h_2.a(mediaData.mediaType, "3")) {
      RelativeLayout relativeLayout = (RelativeLayout) photoHolder.a_4.findViewById(R.id.rl_background_video_duration);
      j.q.c.h_2.d(relativeLayout, "itemView.rl_background_video_duration");
      ViewUtils.show(relativeLayout);
      ((TextView) photoHolder.a_4.findViewById(R.id.tv_video_duration)).setText(ViewUtils.formatDuration(mediaData.duration));
    } else {
      RelativeLayout relativeLayout2 = (RelativeLayout) photoHolder.a_4.findViewById(R.id.rl_background_video_duration);
      j.q.c.h_2.d(relativeLayout2, "itemView.rl_background_video_duration");
      ViewUtils.hide(relativeLayout2);
    }
    View view3 = photoHolder.a_4;
    j.q.c.h_2.d(view3, "itemView");
    // The click action is rebuilt on every bind so it captures the item bound now, not an earlier
    // one.
    ViewUtils.setOnSingleClick(view3, 0L, new PhotoClickAction(this, mediaData), 1);
  }

  @Override
  public RecyclerView.d0 e(ViewGroup viewGroup, int viewType) {
    j.q.c.h_2.e(viewGroup, "parent");
    return new PhotoViewHolder(ViewUtils.inflate(viewGroup, R.layout.item_photo_image_view, false));
  }

  @Override
  public void f(RecyclerView.d0 d0Var) {
    j.q.c.h_2.e(d0Var, "holder");
    // If the holder has no iv_content_item_library view, nothing is cleared.
    ImageView imageView = (ImageView) d0Var.a_4.findViewById(R.id.iv_content_item_library);
    if (imageView != null) {
      Context context = d0Var.a_4.getContext();
      // Glide must not be cleared against a destroyed or finishing activity
      boolean canClear = false;
      if (context != null) {
        // Contexts that are not an AppCompatActivity are cleared without the lifecycle check; a
        // null context never is.
        if (context instanceof AppCompatActivity) {
          Activity activity = (AppCompatActivity) context;
          if (!activity.isDestroyed() && !activity.isFinishing()) {
            canClear = true;
          }
        } else {
          canClear = true;
        }
      }
      if (canClear) {
        g.c.a.b.d(d0Var.a_4.getContext()).h(imageView);
      }
    }
  }

  public final void setHideLastItem(boolean z) {
    this.hideLastItem = z;
    a_4.b();
  }

  public final void setSelectedPhotos(ArrayList<MediaData> arrayList) {
    j.q.c.h_2.e(arrayList, "photoList");
    // The caller's list is stored, not a copy, so later edits to it change the check marks on the
    // next bind.
    this.selectedPhotos = arrayList;
    a_4.b();
  }
}
