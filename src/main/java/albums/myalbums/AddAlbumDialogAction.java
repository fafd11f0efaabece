/*
 * Opens the add-album dialog when the main view model holds at least one photo, otherwise shows
 * the fragment's error layout instead; it runs as a no-argument Kotlin callback and returns Unit.
 */
package albums.myalbums;

import android.view.View;
import android.widget.EditText;

import com.belnerio.gallerypro.R;

import java.util.Collection;

import gallery.aspectratio.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddAlbumDialogAction extends Lambda<Unit> implements Function0<Unit>
{
  public final MyAlbumsFragment fragment;

  public AddAlbumDialogAction(MyAlbumsFragment fragment)
  {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Unit invoke()
  {
    // A null value and an empty collection are treated alike, and both lead to the error layout
    // rather than the dialog.
    Collection<?> collection = fragment.getMainViewModel().allPhotos.getValue();

    if (collection == null || collection.isEmpty())
    {
      fragment.showErrorLayout();
    }
    else
    {
      View addAlbumDialog = fragment.getView().findViewById(R.id.dialog_add_album);
      Intrinsics.checkNotNullExpressionValue(addAlbumDialog, "dialog_add_album");
      ViewUtils.showView(addAlbumDialog);

      ((EditText) fragment.getView().findViewById(R.id.et_add_album)).requestFocus();

      // The name field is focused first and the keyboard is then shown for that same field, so
      // typing goes into the album name.
      EditText addAlbumEditText = fragment.getView().findViewById(R.id.et_add_album);
      Intrinsics.checkNotNullExpressionValue(addAlbumEditText, "et_add_album");
      ViewUtils.showKeyboard(addAlbumEditText);
    }
    return Unit.INSTANCE;
  }
}
