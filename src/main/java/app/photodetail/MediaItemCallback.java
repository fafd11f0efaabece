/*
 * Implements MediaItemListener for one MediaData item, pairing it with the PhotoDetailPresenter;
 * both references are fixed at construction.
 */
package app.photodetail;

import app.callback.MediaItemListener;
import app.media.model.MediaData;

public final class MediaItemCallback implements MediaItemListener {
    public final PhotoDetailPresenter presenter;
    public final MediaData mediaItem;

    public MediaItemCallback(PhotoDetailPresenter presenter, MediaData mediaItem) {
        this.presenter = presenter;
        this.mediaItem = mediaItem;
    }
}
