package app.library.ui;

import app.util.path.ActionType;
import app.selection.request.nav.NavigationRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;
import kotlin.collections.CollectionsKt;

public final class MoreEventAction extends Lambda<Unit> implements Function0<Unit> {
    public final AllPhotosFragment libraryFragment;

    public MoreEventAction(AllPhotosFragment libraryFragment) {
        super(0);
        this.libraryFragment = libraryFragment;
    }

    @Override
    public Unit invoke() {
        EventBus eventBus = EventBus.getDefault();
        AllPhotosFragment allPhotosFragment = this.libraryFragment;
        // Posts a MORE request with no items. The uri is the last item's, taken only for a non-empty
        // mediaList, so an empty list never reaches that call and the uri is null.
        eventBus.post(new NavigationRequest(allPhotosFragment, ActionType.MORE, null, false, false, allPhotosFragment.mediaList.size() == 0 ? null : CollectionsKt.last(this.libraryFragment.mediaList).uri, 28));
        return Unit.INSTANCE;
    }
}
