/*
 * Confirm action of the delete-album dialog. It hides the dialog, refreshes the main screen, then
 * launches DeleteAlbumCoroutine for fragment.albumToDelete on the main view model's scope with the
 * IO dispatcher. When the coroutine reports back, the done callback leaves edit mode, posts a bus
 * notification and clears albumToDelete.
 */
package albums.myalbums;

import app.main.DeleteAlbumCoroutine;
import app.main.MainViewModel;
import app.media.model.Album;
import common.helpers.ViewLookup;

import kotlinx.coroutines.Dispatchers;
import gallery.aspectratio.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class DeleteAlbumAction extends Lambda<Unit> implements Function0<Unit>
{
  public final MyAlbumsFragment fragment;

  public DeleteAlbumAction(MyAlbumsFragment fragment)
  {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Unit invoke()
  {
    MyAlbumsFragment.hideDeleteAlbumDialog(fragment);
    fragment.refreshMain();

    MainViewModel mainViewModel = fragment.getMainViewModel();
    // The album is normally recorded by ShowDeleteDialogAction when the dialog is opened;
    // checkNotNull throws if it is still null.
    Album album = fragment.albumToDelete;

    Intrinsics.checkNotNull(album);
    final MyAlbumsFragment myAlbumsFragment = fragment;

    // The album is already handed to the coroutine, so it is safe to clear the field only here,
    // after deletion reports done.
    Function0<Unit> onDeleteDone = () -> {
      myAlbumsFragment.toggleEditMode();
      ViewLookup.notifyBus(EventBus.getDefault());
      fragment.albumToDelete = null;

      return Unit.INSTANCE;
    };

    Intrinsics.checkNotNullParameter(album, "album");
    Intrinsics.checkNotNullParameter(onDeleteDone, "onDeleteDone");

    ViewUtils.launch(mainViewModel.scope, Dispatchers.getIO(), null, new DeleteAlbumCoroutine(album, onDeleteDone, null), 2, null);

    return Unit.INSTANCE;
  }
}
