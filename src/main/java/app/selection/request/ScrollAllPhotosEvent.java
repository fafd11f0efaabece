package app.selection.request;

import app.media.model.MediaData;

/**
 * Brings mediaData into view in the All photos grid.
 */
public final class ScrollAllPhotosEvent {
    public MediaData mediaData;

    public ScrollAllPhotosEvent(MediaData mediaData) {
        this.mediaData = mediaData;
    }
}
