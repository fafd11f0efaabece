/*
 * Wraps one fragment as a Kotlin no-argument callback that updates its error and loading views
 * each time it is invoked.
 */
package app.photodetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowErrorLayoutAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {

    public final PhotoDetailFragment fragment;

    public ShowErrorLayoutAction(PhotoDetailFragment photoDetailFragment) {
        // Arity 0 means invoke takes no arguments.
        super(0);
        this.fragment = photoDetailFragment;
    }

    @Override
    public final Unit invoke() {
        // Shows the error layout first and then the loading indicator.
        this.fragment.showErrorLayout();
        this.fragment.showLoading();
        // Returns Unit, as Function0 requires.
        return Unit.INSTANCE;
    }
}
