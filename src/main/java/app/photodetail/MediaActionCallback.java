package app.photodetail;

import app.media.model.MediaData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Defers an item click, passing the captured media and position to the presenter's onItemClick.
 */
public final class MediaActionCallback extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoDetailAdapter2 presenter;
    public final MediaData media;
    public final int position;

    @Override
    public Unit invoke() {
        // The media and position are the ones captured at construction, not read again at call
        // time.
        this.presenter.onItemClick.invoke(MediaActionCallback.this.media, MediaActionCallback.this.position);
        return Unit.INSTANCE;
    }

    public MediaActionCallback(final PhotoDetailAdapter2 presenter, final MediaData media, final int position) {
        super(0);
        this.presenter = presenter;
        this.media = media;
        this.position = position;
    }
}
