package app.selection.request;

import app.media.model.MediaData;

/**
 * Stores the given MediaData as is; the field stays reassignable.
 */
public final class MediaDataBox {
    public MediaData mediaData;

    public MediaDataBox(MediaData mediaData) {
        this.mediaData = mediaData;
    }
}
