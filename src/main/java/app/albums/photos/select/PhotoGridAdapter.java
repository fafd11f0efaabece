/*
 * RecyclerView adapter that shows a list of MediaData as cells whose images Glide loads at
 * itemSize by itemSize; an item without a uri shows the iv_add view instead. Each bind reads the
 * photos list together with the mutable darkMode, cropCenter, hideLastItem and selectedPhotos
 * state. setHideLastItem and setSelectedPhotos change that state and then rebind every cell
 * through notifyDataSetChanged. Clicks go through a PhotoClickAction to the onItemClick callback,
 * and onViewRecycled clears Glide work on a recycled cell when its context allows it.
 */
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

import gallery.aspectratio.ViewUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class PhotoGridAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * When true, onBindViewHolder collapses the cell at the last position. Change it through
   * setHideLastItem so the grid is rebound.
   */
  public boolean hideLastItem;

  /**
   * Held by reference, not copied: item count, view type and binding all read it directly, so
   * whoever changes the list must notify the adapter afterwards.
   */
  public final ArrayList<MediaData> photos;

  /**
   * Picks the dark or light background for each cell's item_container at bind time.
   */
  public boolean darkMode;

  /**
   * Passed to Glide's override as both width and height, so a value of 300 asks for a 300x300
   * image in every cell.
   */
  public int itemSize;

  /**
   * Public and non-final, so it can be swapped after construction; each PhotoClickAction reads it
   * only at click time.
   */
  public kotlin.jvm.functions.Function1<? super MediaData, kotlin.Unit> onItemClick;

  /**
   * Membership is tested with contains, which relies on MediaData equality. setSelectedPhotos
   * replaces this reference rather than copying the list.
   */
  public ArrayList<MediaData> selectedPhotos = new ArrayList<>();

  /**
   * Set to true by the constructor and read on each bind to decide whether centerCrop is added to
   * the Glide request.
   */
  public boolean cropCenter;

  /**
   * Holds no view references; binding looks up every child from itemView each time.
   */
  public final class PhotoViewHolder
    extends RecyclerView.ViewHolder {

    public PhotoViewHolder(View view) {
      super(view);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
    }
  }

  /**
   * Stable ids are declared here, before any RecyclerView attaches, because RecyclerView does not
   * allow this setting to change once observers are registered.
   */
  public PhotoGridAdapter(ArrayList<MediaData> arrayList, int columnCount, boolean darkMode, int itemSize, kotlin.jvm.functions.Function1<? super MediaData, kotlin.Unit> onItemClick) {
    super();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "photos");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
    this.photos = arrayList;
    this.darkMode = darkMode;
    this.itemSize = itemSize;
    this.onItemClick = onItemClick;
    this.cropCenter = true;
    setHasStableIds(true);
  }

  @Override
  public int getItemCount() {
    return this.photos.size();
  }

  @Override
  public long getItemId(int position) {
    // The id is the position itself. If item 0 is removed, every later item takes the id its
    // predecessor had.
    return (long) position;
  }

  @Override
  public int getItemViewType(int position) {
    // Returns 1 for items whose mediaType is "ads" and 0 for all others; onCreateViewHolder inflates the same
    // layout whatever the value.
    return kotlin.jvm.internal.Intrinsics.areEqual(this.photos.get(position).mediaType, "ads") ? 1 : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
    Object obj = this.photos.get(position);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "photos[position]");
    MediaData mediaData = (MediaData) obj;
    // This cast holds because onCreateViewHolder only ever creates PhotoViewHolder.
    PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaData, "mediaData");
    Uri uri = mediaData.uri;
    // With a uri, iv_add is hidden and the main image is shown and loaded. Without one, iv_add is
    // shown and the main image is collapsed. Both branches set both views because a recycled cell
    // may still carry the other state.
    if (uri != null) {
      ImageView imageView = (ImageView) photoHolder.itemView.findViewById(R.id.iv_add);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "itemView.iv_add");
      ViewUtils.hide(imageView);
      ImageView imageView2 = (ImageView) photoHolder.itemView.findViewById(R.id.image_view_main);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.image_view_main");
      ViewUtils.show(imageView2);
      // dateModified is the Glide signature, so a changed date makes Glide treat the image as new
      // instead of reusing its cached result. A null date falls back to a fixed empty-string key.
      String signature = mediaData.dateModified;
      // The two branches differ only in the extra centerCrop() step; both pass itemSize for both
      // arguments of override.
      if (this.cropCenter) {
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(photoHolder.itemView.getContext()).load(uri).signature(new com.bumptech.glide.signature.ObjectKey(signature != null ? signature : ""));
        Objects.requireNonNull(request);
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> cropped = request.centerCrop();
        int i4 = this.itemSize;
        cropped.override(i4, i4).into((ImageView) photoHolder.itemView.findViewById(R.id.image_view_main));
      } else {
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(photoHolder.itemView.getContext()).load(uri).signature(new com.bumptech.glide.signature.ObjectKey(signature != null ? signature : ""));
        int i5 = this.itemSize;
        request.override(i5, i5).into((ImageView) photoHolder.itemView.findViewById(R.id.image_view_main));
      }
    } else {
      ImageView imageView3 = (ImageView) photoHolder.itemView.findViewById(R.id.iv_add);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView3, "itemView.iv_add");
      ViewUtils.show(imageView3);
      ImageView imageView4 = (ImageView) photoHolder.itemView.findViewById(R.id.image_view_main);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView4, "itemView.image_view_main");
      ViewUtils.collapse(imageView4);
    }
    // Both branches set the background explicitly so that a recycled cell never keeps the other
    // theme.
    if (this.darkMode) {
      ConstraintLayout constraintLayout = (ConstraintLayout) photoHolder.itemView.findViewById(R.id.item_container);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "itemView.item_container");
      app.util.view.ViewUtils.setDarkBackground(constraintLayout);
    } else {
      ConstraintLayout constraintLayout2 = (ConstraintLayout) photoHolder.itemView.findViewById(R.id.item_container);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout2, "itemView.item_container");
      app.util.view.ViewUtils.setLightBackground(constraintLayout2);
    }
    // Selected items show the overlay and the check icon. The else branch hides them because a
    // recycled view may still show them from a previously bound item.
    if (this.selectedPhotos.contains(mediaData)) {
      ImageView imageView5 = (ImageView) photoHolder.itemView.findViewById(R.id.opaque_view_photos);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView5, "itemView.opaque_view_photos");
      ViewUtils.show(imageView5);
      ImageView imageView6 = (ImageView) photoHolder.itemView.findViewById(R.id.ic_check);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView6, "itemView.ic_check");
      ViewUtils.show(imageView6);
    } else {
      ImageView imageView7 = (ImageView) photoHolder.itemView.findViewById(R.id.opaque_view_photos);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView7, "itemView.opaque_view_photos");
      ViewUtils.hide(imageView7);
      ImageView imageView8 = (ImageView) photoHolder.itemView.findViewById(R.id.ic_check);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView8, "itemView.ic_check");
      ViewUtils.hide(imageView8);
    }
    // Example: with 10 photos and hideLastItem true, only position 9 is collapsed. Every other
    // position is shown again explicitly, since a recycled view may have been collapsed earlier.
    if (this.hideLastItem && position == this.photos.size() - 1) {
      View view = photoHolder.itemView;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "itemView");
      ViewUtils.collapse(view);
    } else {
      View view2 = photoHolder.itemView;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "itemView");
      ViewUtils.show(view2);
    }
    // Only items whose mediaType equals "3" show the duration box, with mediaData.duration
    // formatted by ViewUtils.formatDuration. All others hide the box.
    if (kotlin.jvm.internal.Intrinsics.areEqual(mediaData.mediaType, "3")) {
      RelativeLayout relativeLayout = (RelativeLayout) photoHolder.itemView.findViewById(R.id.rl_background_video_duration);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(relativeLayout, "itemView.rl_background_video_duration");
      ViewUtils.show(relativeLayout);
      ((TextView) photoHolder.itemView.findViewById(R.id.tv_video_duration)).setText(ViewUtils.formatDuration(mediaData.duration));
    } else {
      RelativeLayout relativeLayout2 = (RelativeLayout) photoHolder.itemView.findViewById(R.id.rl_background_video_duration);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(relativeLayout2, "itemView.rl_background_video_duration");
      ViewUtils.hide(relativeLayout2);
    }
    View view3 = photoHolder.itemView;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "itemView");
    // A new PhotoClickAction is created on every bind, so a recycled cell's click always reports
    // the item that is currently bound to it.
    ViewUtils.setOnSingleClick(view3, 0L, new PhotoClickAction(this, mediaData), 1);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
    // The viewType from getItemViewType is ignored, so every item gets this same layout.
    return new PhotoViewHolder(ViewUtils.inflate(viewGroup, R.layout.item_photo_image_view, false));
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
    // findViewById returns null when the layout has no such child, and in that case nothing is
    // cleared.
    ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv_content_item_library);
    if (imageView != null) {
      Context context = holder.itemView.getContext();
      // Glide must not be cleared against a destroyed or finishing activity
      boolean canClear = false;
      // A null context clears nothing. A context that is not an AppCompatActivity is cleared
      // directly. An AppCompatActivity is cleared only while it is neither destroyed nor
      // finishing.
      if (context != null) {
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
        com.bumptech.glide.Glide.with(holder.itemView.getContext()).clear(imageView);
      }
    }
  }

  /**
   * Rebinds every cell, since the cell that is now last and any cell collapsed earlier may both
   * need to change.
   */
  public final void setHideLastItem(boolean z) {
    this.hideLastItem = z;
    notifyDataSetChanged();
  }

  /**
   * Keeps the caller's list by reference. Changes made to that list later appear only after
   * another notify.
   */
  public final void setSelectedPhotos(ArrayList<MediaData> arrayList) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "photoList");
    this.selectedPhotos = arrayList;
    notifyDataSetChanged();
  }
}
