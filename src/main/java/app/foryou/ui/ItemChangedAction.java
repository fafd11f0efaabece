package app.foryou.ui;

import app.media.model.MediaData;

import j.Unit;
import j.q.b.Function0;
import j.q.c.Lambda;

/**
 * Forwards the item and its position to the adapter's onItemClick when invoked. The position is
 * fixed at construction and not re-read later.
 */
public final class ItemChangedAction extends Lambda implements Function0<Unit> {
    public final MediaData item;
    public final FeaturedPhotosAdapter presenter;
    public final int position;

    public ItemChangedAction(FeaturedPhotosAdapter featuredPhotosAdapter, MediaData mediaData, int i2) {
        super(0);
        this.presenter = featuredPhotosAdapter;
        this.item = mediaData;
        this.position = i2;
    }

    @Override // j.q.b.Function0
    public Object invoke() {
        this.presenter.onItemClick.onItemClick(this.item, this.position);
        return Unit.INSTANCE;
    }
}
