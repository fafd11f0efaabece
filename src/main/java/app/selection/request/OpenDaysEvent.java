package app.selection.request;

import app.media.model.MediaData;

/**
 * Opens the Library's Days list at mediaData's date.
 */
public final class OpenDaysEvent {
    public MediaData mediaData;

    public OpenDaysEvent(MediaData mediaData) {
        this.mediaData = mediaData;
    }
}
