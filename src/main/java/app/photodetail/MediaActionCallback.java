package app.photodetail;

import app.media.model.MediaData;

import j.Unit;
import j.q.b.Function0;
import j.q.c.Lambda;

/**
 * Defers an item click, passing the captured media and position to the presenter's onItemClick.
 */
public final class MediaActionCallback extends Lambda implements Function0<Unit> {
    public final PhotoDetailAdapter2 presenter;
    public final MediaData media;
    public final int position;

    @Override
    public Unit invoke() {
        // The media and position are the ones captured at construction, not read again at call
        // time.
        this.presenter.onItemClick.onClick(MediaActionCallback.this.media, MediaActionCallback.this.position);
        return Unit.a;
    }

    public MediaActionCallback(final PhotoDetailAdapter2 presenter, final MediaData media, final int position) {
        super(0);
        this.presenter = presenter;
        this.media = media;
        this.position = position;
    }
}
