package app.photodetail

import android.content.Intent
import android.widget.Toast
import app.util.path.UriPathResolver
import com.belnerio.gallerypro.CustomApplication
import com.belnerio.gallerypro.R

/**
 * Merge bridge until the crop area (com.belnerio.gallerypro.crop.main/model) is in the build: it
 * stands in for CropRequestAction.java, which is on the pom's exclude list until then. At merge,
 * delete this file and take CropRequestAction.java off the exclude list. Like it, this starts the
 * crop screen with request 101, or shows item_not_found when the path can't be resolved; the
 * CropRequest extra comes with the crop model.
 */
class CropRequestAction(private val owner: PhotoDetailFragment) : () -> Unit {
    override fun invoke() {
        val uri = owner.currentMedia.uri!!
        if (UriPathResolver.getPathFromUri(CustomApplication.getAppContext(), uri) == null) {
            Toast.makeText(owner.requireContext(), owner.getString(R.string.item_not_found), Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent().setClassName(owner.requireContext(), "com.belnerio.gallerypro.crop.main.CroppyActivity")
        owner.requireActivity().startActivityForResult(intent, 101)
        owner.activity?.overridePendingTransition(0, 0)
    }
}
