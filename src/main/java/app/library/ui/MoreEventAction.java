package app.library.ui;

import app.util.path.ActionType;
import app.selection.request.nav.NavigationRequest;
import j.Unit;
import j.q.b.Function0;
import j.q.c.Lambda;
import m.a.a.EventBus;

public final class MoreEventAction extends Lambda implements Function0<Unit> {
    public final AllPhotosFragment libraryFragment;

    public MoreEventAction(AllPhotosFragment libraryFragment) {
        super(0);
        this.libraryFragment = libraryFragment;
    }

    @Override
    public Unit invoke() {
        EventBus eventBus = EventBus.b();
        AllPhotosFragment allPhotosFragment = this.libraryFragment;
        // Posts a MORE request with no items. The date comes from j.l.f_2.l only for a non-empty
        // mediaList, so an empty list never reaches that call and the date is null.
        eventBus.f(new NavigationRequest(allPhotosFragment, ActionType.MORE, null, false, false, allPhotosFragment.mediaList.size() == 0 ? null : j.l.f_2.l(this.libraryFragment.mediaList).date, 28));
        return Unit.INSTANCE;
    }
}
