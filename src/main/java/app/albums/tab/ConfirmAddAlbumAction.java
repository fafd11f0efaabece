/*
 * Confirms a new album name typed into et_add_album. It lists the public DCIM directory and looks
 * for an entry with exactly the typed name. With no match, it opens AddPhotosToAlbumFragment with
 * the name and an is_new_album flag as arguments, then hides the dialog. With a match, it shows
 * tv_error and leaves the dialog open.
 */
package app.albums.tab;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.albums.addphotos.AddPhotosToAlbumFragment;
import gallery.aspectratio.ViewUtils;
import com.belnerio.gallerypro.R;

import io.sentry.Sentry;

import java.io.File;
import kotlin.Unit;

public final class ConfirmAddAlbumAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final AlbumsTabFragment owner;

    public ConfirmAddAlbumAction(final AlbumsTabFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        Sentry.addBreadcrumb("Click on Confirm add album");
        final AlbumsTabFragment owner = this.owner;
        // listFiles returns null when the directory cannot be listed; both null and an empty array
        // count as no clash.
        final File[] listFiles = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        // The name can be used unless a DCIM entry already carries it
        boolean isNewName = true;
        if (!(listFiles == null || listFiles.length == 0)) {
            for (final File file : listFiles) {
                final View view = owner.getView();
                // Names are compared case-sensitively and untrimmed, e.g. a typed "Camera " does
                // not match an entry "Camera". The field is reread for each entry checked.
                if (file.getName().equals(((EditText) ((view == null) ? null : view.findViewById(R.id.et_add_album))).getText().toString())) {
                    isNewName = false;
                    break;
                }
            }
        }
        if (isNewName) {
            final Bundle bundle = new Bundle();
            final View view = owner.getView();
            // The name is read again from the field, untrimmed, and stored under the key
            // album_name.
            bundle.putString("album_name", ((EditText) ((view == null) ? null : view.findViewById(R.id.et_add_album))).getText().toString());
            bundle.putBoolean("is_new_album", true);
            final Fragment fragment = new AddPhotosToAlbumFragment();
            fragment.setArguments(bundle);
            owner.replaceTabFragment(fragment, "albums_select_photo");
            // The tab is replaced first; the dialog is hidden only afterwards, and only on this
            // success path.
            AlbumsTabFragment.hideAddAlbumDialog(this.owner);
        }
        else {
            final View view = this.owner.getView();
            View errorView;
            if (view == null) {
                errorView = null;
            }
            else {
                errorView = view.findViewById(R.id.tv_error);
            }
            ViewUtils.show(errorView);
        }
        return Unit.INSTANCE;
    }
}
