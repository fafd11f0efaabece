package app.photodetail;
import kotlin.Unit;

/**
 * Ends a pull-down through animateOverlay: true puts the overlay back, false closes the detail.
 */
public final class AnimateOverlayAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Boolean, Unit> {

    public final PhotoDetailFragment fragment;

    public AnimateOverlayAction(PhotoDetailFragment photoDetailFragment) {
        super(1);
        this.fragment = photoDetailFragment;
    }

    @Override
    public final Unit invoke(Boolean enter) {
        // Unboxing needs a non-null value.
        PhotoDetailFragment.animateOverlay(this.fragment, enter.booleanValue());
        return Unit.INSTANCE;
    }
}
