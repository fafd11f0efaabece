/*
 * Zero-argument function object that binds one featured-photo item and its adapter position, so a
 * later invoke() passes both to the adapter's onItemClick handler.
 */
package app.foryou.ui;

import app.media.model.MediaData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeaturedPhotoClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final MediaData item;
    public final FeaturedPhotosAdapter adapter;
    public final int position;

    public FeaturedPhotoClickAction(FeaturedPhotosAdapter featuredPhotosAdapter, MediaData mediaData, int i2) {
        super(0);
        this.adapter = featuredPhotosAdapter;
        this.item = mediaData;
        this.position = i2;
    }

    @Override // Function0
    public Unit invoke() {
        // The item and position are those captured when this action was built, not values read
        // again at click time.
        this.adapter.onItemClick.invoke(this.item, this.position);
        return Unit.INSTANCE;
    }
}
