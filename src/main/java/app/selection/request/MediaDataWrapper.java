package app.selection.request;

import app.media.model.MediaData;

/**
 * Stores the given MediaData as is; the field stays reassignable.
 */
public final class MediaDataWrapper {
    public MediaData mediaData;

    public MediaDataWrapper(MediaData mediaData) {
        this.mediaData = mediaData;
    }
}
