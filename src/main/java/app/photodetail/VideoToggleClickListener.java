/*
 * Tap handler that toggles video playback.
 */
package app.photodetail;

import android.view.View;
import android.widget.VideoView;

public final class VideoToggleClickListener implements View.OnClickListener {
    public final PhotoDetailFragment owner;

    public VideoToggleClickListener(final PhotoDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        PhotoDetailFragment this_ = this.owner;
        // The tap is ignored until a videoView is bound and isMuted is true.
        if (this_.videoView != null && this_.isMuted) {
            VideoView videoView = this_.videoView;
            // The current isPlaying state decides the direction: a playing video pauses, and any
            // other state plays.
            if (videoView.isPlaying()) {
                this_.pauseVideo();
            } else {
                this_.playVideo();
            }
        }
    }
}
