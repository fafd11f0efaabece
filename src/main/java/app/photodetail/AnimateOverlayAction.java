package app.photodetail;
import kotlin.Unit;

/**
 * Forwards each dark-mode value to animateOverlay on the fragment.
 */
public final class AnimateOverlayAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Boolean, Unit> {

    public final PhotoDetailFragment fragment;

    public AnimateOverlayAction(PhotoDetailFragment photoDetailFragment) {
        super(1);
        this.fragment = photoDetailFragment;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        Boolean isDark = bool;
        // Unboxing needs a non-null value.
        PhotoDetailFragment.animateOverlay(this.fragment, isDark.booleanValue());
        return Unit.INSTANCE;
    }
}
