package app.photodetail;

import app.media.model.MediaData;
import app.selection.request.nav.NavigationRequest;
import app.util.path.ActionType;
import app.util.path.AlbumsTabType;

import j.Unit;
import j.q.b.Function0;
import j.q.c.Lambda;
import m.a.a.EventBus;

/**
 * Posts a SELECT navigation request for the current media on the default event bus.
 */
public final class PostSelectionEventAction extends Lambda implements Function0<Unit> {
    public final PhotoDetailFragment owner;

    public PostSelectionEventAction(final PhotoDetailFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {

        EventBus eventBus = EventBus.b();
        // The list holds only the current item. The first flag is false only on the Hidden Items
        // tab, and the second is true only on the Recently Deleted tab.
        NavigationRequest navRequest = new NavigationRequest(this.owner, ActionType.SELECT, j.l.f_2.b(new MediaData[]{this.owner.currentMedia}), this.owner.albumsTabType != AlbumsTabType.HIDDEN_ITEMS, this.owner.albumsTabType == AlbumsTabType.RECENTLY_DELETED, null, 32);
        eventBus.f(navRequest);

        return Unit.a;
    }

}
