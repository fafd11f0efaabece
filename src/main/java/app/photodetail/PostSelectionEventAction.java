/*
 * Posts a NavigationRequest for the selection action on the currently shown media.
 */
package app.photodetail;

import app.media.model.MediaData;
import app.selection.request.nav.NavigationRequest;
import app.util.path.ActionType;
import app.util.path.AlbumsTabType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class PostSelectionEventAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoDetailFragment owner;

    public PostSelectionEventAction(final PhotoDetailFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {

        // Both flags follow the tab. In recently-deleted the first flag is true and the second is
        // true. In hidden-items both flags are false. In any other tab the first flag is true and
        // the second is false. The media list holds only currentMedia.
        EventBus.getDefault().post(new NavigationRequest(this.owner, ActionType.SELECT, kotlin.collections.CollectionsKt.arrayListOf(new MediaData[]{this.owner.currentMedia}), this.owner.albumsTabType != AlbumsTabType.HIDDEN_ITEMS, this.owner.albumsTabType == AlbumsTabType.RECENTLY_DELETED, null, 32));

        return Unit.INSTANCE;
    }

}
