/*
 * Click callback for featured photos that ignores its photo and position arguments and only writes
 * a fixed error-level log line; the fragment uses its single shared instance.
 */
package app.foryou.ui;

import app.media.model.MediaData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class FeaturedPhotoClickHandler extends Lambda<Unit> implements Function2<MediaData, Integer, Unit> {
    public static final FeaturedPhotoClickHandler INSTANCE = new FeaturedPhotoClickHandler();

    public FeaturedPhotoClickHandler() {
        super(2);
    }

    @Override
    public Unit invoke(MediaData media, Integer position) {
        Timber.e("SELECTED FEATURED PHOTO", new Object[0]);
        return Unit.INSTANCE;
    }
}
