/*
 * Implements MediaItemLoadListener for a single MediaData item together with its
 * PhotoDetailPresenter; both are stored once and never reassigned.
 */
package app.photodetail;

import app.callback.MediaItemLoadListener;
import app.media.model.MediaData;

public final class MediaItemLoadCallback implements MediaItemLoadListener {
    public final PhotoDetailPresenter presenter;
    public final MediaData mediaItem;

    public MediaItemLoadCallback(PhotoDetailPresenter presenter, MediaData mediaItem) {
        this.presenter = presenter;
        this.mediaItem = mediaItem;
    }
}
