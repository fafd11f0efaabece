package app.photodetail;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Treats the end of playback the same way as a pause.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PhotoDetailFragment owner;

    public VideoCompletionListener(final PhotoDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(final MediaPlayer it) {
        PhotoDetailFragment this_ = this.owner;
        int defaultPosition = PhotoDetailFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // Routes through pauseVideo so the same pause handling runs as for a user pause.
        this_.pauseVideo();
    }
}
