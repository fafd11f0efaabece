/*
 * Keeps the add-album confirm button in step with the album-name field. On every text change it
 * rereads the field, then either enables the button with the general text colour or disables it
 * with the gray text colour. Only onTextChanged does any work; the before and after hooks are
 * empty.
 */
package albums.myalbums;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.belnerio.gallerypro.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AddAlbumTextWatcher implements android.text.TextWatcher
{
  public final MyAlbumsFragment fragment;

  public AddAlbumTextWatcher(MyAlbumsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
  {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
  {
    // The whole field is read back from the view rather than taken from the callback arguments, so
    // the check always covers the full current name.
    CharSequence text = ((EditText) fragment.getView().findViewById(R.id.et_add_album)).getText();
    // isBlank counts an empty name or a whitespace-only one such as three spaces as blank, so the
    // button stays disabled for those; a name like " a " enables it.
    Intrinsics.checkNotNullExpressionValue(text, "et_add_album.text");

    // The confirm button is enabled only while the album name is not blank.
    if (!StringsKt.isBlank(text))
    {
      ((TextView) fragment.getView().findViewById(R.id.bt_confirm_dialog_album))
              .setTextColor(
                      androidx.core.content.res.ResourcesCompat.getColor(
                              fragment.getResources(),
                              R.color.generalColor,
                              null));

      ((TextView) fragment.getView().findViewById(R.id.bt_confirm_dialog_album)).setEnabled(true);
    }
    else
    {
      ((TextView) fragment.getView().findViewById(R.id.bt_confirm_dialog_album))
              .setTextColor(
                      androidx.core.content.res.ResourcesCompat.getColor(
                              fragment.getResources(),
                              R.color.colorGrayForText,
                              null));

      ((TextView) fragment.getView().findViewById(R.id.bt_confirm_dialog_album)).setEnabled(false);
    }
  }

  @Override
  public void afterTextChanged(android.text.Editable editable)
  {

  }
}
