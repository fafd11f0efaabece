/*
 * Keeps the video's position label and playback position in step with the seek bar. Dragging stops
 * progressUpdater runs that are already queued on the handler. Releasing the bar hides the still
 * image, seeks and plays.
 */
package app.photodetail;

import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.common.photo_view.PhotoView;
import gallery.aspectratio.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoDetailFragment fragment;

    public ProgressSeekListener(final PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Only user drags act. Changes made from code, such as progress updates, are ignored here.
        if (fromUser) {
            ((TextView)this.fragment.getView().findViewById(R.id.tv_video_progress)).setText(ViewUtils.formatTime(String.valueOf(
                    ((SeekBar)this.fragment.getView().findViewById(R.id.seekBar_video_view_photo_detail)).getProgress())));
            VideoView videoView = this.fragment.videoView;
            if (videoView != null) {
                // VideoView.seekTo takes milliseconds, so the bar's progress is read as a position
                // in milliseconds.
                videoView.seekTo(((SeekBar)this.fragment.getView().findViewById(R.id.seekBar_video_view_photo_detail)).getProgress());
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Removing progressUpdater keeps queued updates from moving the bar while the user holds
        // it.
        this.fragment.handler.removeCallbacks(this.fragment.progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        RecyclerView.ViewHolder viewHolder = this.fragment.selectedViewHolder;
        if (viewHolder != null) {
            ((PhotoView)viewHolder.itemView.findViewById(R.id.image_view_main)).setAlpha(0.0F);
        }

        // The seek is repeated here because the final position is used to restart playback through
        // playVideo.
        this.fragment.handler.removeCallbacks(this.fragment.progressUpdater);
        VideoView videoView = this.fragment.videoView;
        if (videoView != null) {
            videoView.seekTo(((SeekBar)this.fragment.getView().findViewById(R.id.seekBar_video_view_photo_detail)).getProgress());
        }

        this.fragment.playVideo();
    }
}
