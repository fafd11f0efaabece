/*
 * Reacts to the end of playback.
 */
package app.photodetail;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PhotoDetailFragment owner;

    public VideoCompletionListener(final PhotoDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(final MediaPlayer it) {
        PhotoDetailFragment this_ = this.owner;
        // Playback reaching its end goes through pauseVideo. The MediaPlayer argument is not used.
        this_.pauseVideo();
    }
}
