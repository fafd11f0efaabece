package app.selection.request;

import app.media.model.MediaData;

/**
 * Stores the given MediaData as is; the field stays reassignable.
 */
public final class MediaDataCarrier {
    public MediaData mediaData;

    public MediaDataCarrier(MediaData mediaData) {
        this.mediaData = mediaData;
    }
}
