/*
 * Keeps the add-album dialog's confirm button in step with its name field. On every text change it
 * rereads et_add_album from the owner's view. It then recolours bt_confirm_dialog_album and
 * enables or disables it, depending on whether the text is blank. The other two TextWatcher
 * callbacks do nothing.
 */
package app.albums.tab;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnerio.gallerypro.R;

public final class AlbumNameWatcher implements TextWatcher {
    public final AlbumsTabFragment owner;

    public AlbumNameWatcher(AlbumsTabFragment albumsTabFragment) {
        this.owner = albumsTabFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        View view = this.owner.getView();
        // The current text is reread from the field itself rather than taken from the callback's
        // charSequence argument.
        Editable text = ((EditText) (view == null ? null : view.findViewById(R.id.et_add_album))).getText();
        // When the text is not blank, the button gets generalColor and is enabled. Otherwise it gets
        // colorGrayForText and is disabled.
        if (!kotlin.text.StringsKt.isBlank(text)) {
            View colorRoot = this.owner.getView();
            ((TextView) (colorRoot == null ? null : colorRoot.findViewById(R.id.bt_confirm_dialog_album))).setTextColor(androidx.core.content.res.ResourcesCompat.getColor(this.owner.getResources(), R.color.generalColor, null));
            View enableRoot = this.owner.getView();
            ((TextView) (enableRoot != null ? enableRoot.findViewById(R.id.bt_confirm_dialog_album) : null)).setEnabled(true);
            // Returning here keeps the disabling steps below from running for non-blank text.
            return;
        }
        // Blank covers empty text and text made only of whitespace, e.g. three spaces, so such a
        // name leaves the button grey and disabled.
        View colorRoot = this.owner.getView();
        ((TextView) (colorRoot == null ? null : colorRoot.findViewById(R.id.bt_confirm_dialog_album))).setTextColor(androidx.core.content.res.ResourcesCompat.getColor(this.owner.getResources(), R.color.colorGrayForText, null));
        View enableRoot = this.owner.getView();
        ((TextView) (enableRoot != null ? enableRoot.findViewById(R.id.bt_confirm_dialog_album) : null)).setEnabled(false);
    }
}
