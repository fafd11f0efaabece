/*
 * Click callback for one sub-list thumbnail.
 */
package app.photodetail;

import app.media.model.MediaData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * media and position are captured when the action is built, so a later invoke reports those values
 * even if the adapter has changed since.
 */
public final class ThumbnailClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final SubPhotoAdapter presenter;
    public final MediaData media;
    public final int position;

    @Override
    public Unit invoke() {
        // Forwards both captured values to the adapter's onItemClick.
        this.presenter.onItemClick.invoke(ThumbnailClickAction.this.media, ThumbnailClickAction.this.position);
        return Unit.INSTANCE;
    }

    public ThumbnailClickAction(final SubPhotoAdapter presenter, final MediaData media, final int position) {
        super(0);
        this.presenter = presenter;
        this.media = media;
        this.position = position;
    }
}
