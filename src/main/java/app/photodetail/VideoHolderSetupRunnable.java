/*
 * Looks up the page view holder at the fragment's visible position and attaches video callbacks to
 * it.
 */
package app.photodetail;

import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;

/**
 * Binds the fragment to the video view of the page at currentVisiblePosition.
 */
public final class VideoHolderSetupRunnable implements Runnable {
    public final PhotoDetailFragment owner;

    public VideoHolderSetupRunnable(final PhotoDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PhotoDetailFragment this_ = this.owner;
        // getView() is not null-checked, so running this after the view is destroyed throws. The
        // lookup returns null when that position is not laid out.
        RecyclerView.ViewHolder viewHolder = ((RecyclerView) this_.getView().findViewById(R.id.rv_photo_detail)).findViewHolderForAdapterPosition(this_.currentVisiblePosition);
        // If no PhotoViewHolder is found, selectedViewHolder and videoView keep their previous
        // values.
        if (viewHolder != null && viewHolder instanceof PhotoDetailAdapter.PhotoViewHolder) {
            this_.selectedViewHolder = (PhotoDetailAdapter.PhotoViewHolder) viewHolder;
            View itemView = viewHolder.itemView;
            // Each run sets the listeners again, which replaces any listeners set earlier on the
            // same VideoView.
            this_.videoView = (VideoView) itemView.findViewById(R.id.video_view_main);
            ((VideoView) itemView.findViewById(R.id.video_view_main)).setOnPreparedListener(new VideoPreparedListener(this_));
            ((VideoView) itemView.findViewById(R.id.video_view_main)).setOnCompletionListener(new VideoCompletionListener(this_));
        }
    }
}
