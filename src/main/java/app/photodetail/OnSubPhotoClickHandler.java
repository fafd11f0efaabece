package app.photodetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.model.MediaData;

/**
 * Handles thumbnail taps from PhotoDetailAdapter2. It scrolls the strip to the tapped position,
 * then selects that photo.
 */
public final class OnSubPhotoClickHandler extends j.q.c.i_2 implements j.q.b.p<MediaData, Integer, j.k_2> {

    public final PhotoDetailFragment fragment;

    public OnSubPhotoClickHandler(PhotoDetailFragment photoDetailFragment) {
        super(2);
        this.fragment = photoDetailFragment;
    }

    @Override
    public final j.k_2 b(MediaData mediaData, Integer num) {
        MediaData media = mediaData;
        int intValue = num.intValue();
        j.q.c.h_2.e(media, "media");
        Object[] os = new Object[0];
        n.a.a.d.e("CLICK SUB PHOTO DETAIL!", os);
        // intValue is the adapter position from the click. The scroll starts before selectSubPhoto
        // runs.
        View view = this.fragment.getView();
        ((RecyclerView) (view == null ? null : view.findViewById(com.belnerio.gallerypro.R.id.rv_sub_photo_detail)))
                .smoothScrollToPosition(intValue);
        PhotoDetailFragment photoDetailFragment = this.fragment;
        int i2 = PhotoDetailFragment.DEFAULT_POSITION;
        photoDetailFragment.selectSubPhoto(intValue);
        return j.k_2.a;
    }
}
