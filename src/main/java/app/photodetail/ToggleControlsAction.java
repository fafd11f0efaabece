package app.photodetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only calls removeCurrentMedia on the fragment, the same body as RestoreControlsAction.
 */
public final class ToggleControlsAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {

    public final PhotoDetailFragment fragment;

    public ToggleControlsAction(PhotoDetailFragment photoDetailFragment) {
        super(0);
        this.fragment = photoDetailFragment;
    }

    @Override
    public final Unit invoke() {
        PhotoDetailFragment.removeCurrentMedia(this.fragment);
        return Unit.INSTANCE;
    }
}
