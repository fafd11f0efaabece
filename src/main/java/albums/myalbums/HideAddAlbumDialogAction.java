/*
 * Closes the add-album dialog: it first hides the dialog view, then dismisses the soft keyboard
 * through the album-name field.
 */
package albums.myalbums;

import android.view.View;
import android.widget.EditText;

import com.belnerio.gallerypro.R;

import gallery.aspectratio.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideAddAlbumDialogAction extends Lambda<Unit> implements Function0<Unit>
{
  public final MyAlbumsFragment fragment;

  public HideAddAlbumDialogAction(MyAlbumsFragment fragment)
  {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Unit invoke()
  {
    View addAlbumDialog = fragment.getView().findViewById(R.id.dialog_add_album);
    Intrinsics.checkNotNullExpressionValue(addAlbumDialog, "dialog_add_album");
    ViewUtils.hide(addAlbumDialog);

    // The keyboard is dismissed through the same name field that it was shown for when the dialog
    // opened.
    EditText addAlbumEditText = fragment.getView().findViewById(R.id.et_add_album);
    Intrinsics.checkNotNullExpressionValue(addAlbumEditText, "et_add_album");
    ViewUtils.hideKeyboard(addAlbumEditText);
    return Unit.INSTANCE;
  }
}
