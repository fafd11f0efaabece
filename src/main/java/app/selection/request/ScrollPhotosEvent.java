package app.selection.request;

import app.media.model.MediaData;

/**
 * Brings mediaData into view in the album photos grid.
 */
public final class ScrollPhotosEvent {
    public MediaData mediaData;

    public ScrollPhotosEvent(MediaData mediaData) {
        this.mediaData = mediaData;
    }
}
