package app.photodetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback that only calls removeCurrentMedia on the fragment, the same body as
 * DeleteDoneAction.
 */
public final class PermanentDeleteDoneAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {

    public final PhotoDetailFragment fragment;

    public PermanentDeleteDoneAction(PhotoDetailFragment photoDetailFragment) {
        super(0);
        this.fragment = photoDetailFragment;
    }

    @Override
    public final Unit invoke() {
        PhotoDetailFragment.removeCurrentMedia(this.fragment);
        return Unit.INSTANCE;
    }
}
