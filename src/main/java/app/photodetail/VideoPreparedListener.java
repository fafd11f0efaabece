/*
 * Starts playback when the video is ready.
 */
package app.photodetail;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PhotoDetailFragment owner;

    public VideoPreparedListener(final PhotoDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepared(final MediaPlayer mp) {
        PhotoDetailFragment this_ = this.owner;
        // Stores the player, then sets isMuted before playVideo. VideoToggleClickListener only
        // acts while isMuted is true.
        this_.mediaPlayer = mp;
        this_.isMuted = true;
        this_.playVideo();
    }
}
