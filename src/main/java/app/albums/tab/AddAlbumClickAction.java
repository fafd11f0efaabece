/*
 * Handles the add-album click. It records a Sentry breadcrumb and reads the view model's
 * allPhotos. When that list is null or empty, it shows the owner's error layout. Otherwise it
 * reveals the add-album dialog, focuses its name field and raises the keyboard. Views are looked
 * up from the owner's current root view on every call.
 */
package app.albums.tab;

import android.view.View;
import android.widget.EditText;

import gallery.aspectratio.ViewUtils;
import com.belnerio.gallerypro.R;

import io.sentry.Sentry;

import java.util.Collection;
import kotlin.Unit;

public final class AddAlbumClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final AlbumsTabFragment owner;

    public AddAlbumClickAction(final AlbumsTabFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        Sentry.addBreadcrumb("Click on Add album");
        // allPhotos is read only as a raw Collection and is checked just for null or empty, so a
        // single photo is enough to open the dialog.
        final Collection<?> collection = (Collection<?>) this.owner.getMainViewModel().allPhotos.getValue();
        if (collection == null || collection.isEmpty()) {
            this.owner.showErrorLayout();
        }
        else {
            final View view = this.owner.getView();
            View dialogView;
            if (view == null) {
                dialogView = null;
            }
            else {
                dialogView = view.findViewById(R.id.dialog_add_album);
            }
            ViewUtils.show(dialogView);
            // Focus goes to et_add_album first, and the keyboard is then raised for that same
            // field.
            final View focusRoot = this.owner.getView();
            ((EditText) ((focusRoot == null) ? null : focusRoot.findViewById(R.id.et_add_album))).requestFocus();
            final View keyboardRoot = this.owner.getView();
            View editView = null;
            if (keyboardRoot != null) {
                editView = keyboardRoot.findViewById(R.id.et_add_album);
            }
            ViewUtils.showKeyboard((EditText) editView);
        }
        return Unit.INSTANCE;
    }
}
