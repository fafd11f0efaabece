/*
 * Confirms the add-album dialog by comparing the typed name with every entry directly under the
 * public DCIM directory. When none has that exact name, it opens the photo-picker tab with the
 * name and a new-album flag, then closes and resets the dialog; when one does, it only shows the
 * error text.
 */
package albums.myalbums

import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.EditText
import com.belnerio.gallerypro.R
import gallery.aspectratio.gone
import gallery.aspectratio.hideKeyboard
import gallery.aspectratio.visible
import app.albums.tab.AlbumsTabFragment
import app.albums.addphotos.AddPhotosToAlbumFragment
import java.io.File

class CreateAlbumAction(private val fragment: MyAlbumsFragment) : () -> Unit {
    override fun invoke() {
        // A new album must not share its name with an existing DCIM folder
        val listAlbums = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // listFiles gives null when the directory cannot be listed, and isNullOrEmpty treats that
        // like an empty folder, so every name then counts as free.
        val list: Array<File>? = listAlbums.listFiles()
        var check = false
        if (!list.isNullOrEmpty()) {
            for (f in list) {
                val name = f.name
                // The comparison uses String equality, so it is exact and case-sensitive. Files as
                // well as folders in DCIM block a name.
                if (name == fragment.requireView().findViewById<EditText>(R.id.et_add_album).text.toString()) {
                    check = true
                    break
                }
            }
        }

        if (!check) {
            val bundle = Bundle()
            // The receiving fragment gets the name and the flag only through this Bundle, under
            // these two keys.
            bundle.putString("album_name", fragment.requireView().findViewById<EditText>(R.id.et_add_album).text.toString())
            bundle.putBoolean("is_new_album", true)
            val frg = AddPhotosToAlbumFragment()
            frg.arguments = bundle
            (fragment.parentFragment as AlbumsTabFragment).replaceTabFragment(frg, "albums_select_photo")
            fragment.requireView().findViewById<View>(R.id.dialog_add_album).gone()
            fragment.requireView().findViewById<EditText>(R.id.et_add_album).hideKeyboard()
            // The error is hidden and the field cleared after navigating, so the next opening of
            // the dialog starts blank with no stale message.
            fragment.requireView().findViewById<View>(R.id.tv_error).gone()
            fragment.requireView().findViewById<EditText>(R.id.et_add_album).text.clear()
        } else {
            fragment.requireView().findViewById<View>(R.id.tv_error).visible()
        }
    }
}
