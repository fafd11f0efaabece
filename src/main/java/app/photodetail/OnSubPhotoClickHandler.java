/*
 * Receives the tapped thumbnail and its adapter position from SubPhotoAdapter. Only the position
 * drives the scroll and the selection; the item is checked for null and otherwise unused.
 */
package app.photodetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.model.MediaData;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Handles thumbnail taps from SubPhotoAdapter. It scrolls the strip to the tapped position,
 * then selects that photo.
 */
public final class OnSubPhotoClickHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function2<MediaData, Integer, Unit> {

    public final PhotoDetailFragment fragment;

    public OnSubPhotoClickHandler(PhotoDetailFragment photoDetailFragment) {
        // Arity 2 matches the two arguments of Function2.
        super(2);
        this.fragment = photoDetailFragment;
    }

    @Override
    public final Unit invoke(MediaData mediaData, Integer num) {
        MediaData media = mediaData;
        // Unboxing throws if the position arrives as null, before any scroll starts.
        int intValue = num.intValue();
        Intrinsics.checkNotNullParameter(media, "media");
        Timber.e("CLICK SUB PHOTO DETAIL!");
        View view = this.fragment.getView();
        ((RecyclerView) (view == null ? null : view.findViewById(com.belnerio.gallerypro.R.id.rv_sub_photo_detail)))
                .smoothScrollToPosition(intValue);
        PhotoDetailFragment photoDetailFragment = this.fragment;
        // Passes the same index used for the scroll, so the strip and the selection refer to one
        // item.
        photoDetailFragment.selectSubPhoto(intValue);
        return Unit.INSTANCE;
    }
}
