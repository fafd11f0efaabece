/*
 * Adds getters on any Fragment for the album picker's buttons, lists, icons and labels. Each
 * getter calls requireView(), so it works only while the fragment's view exists and throws
 * IllegalStateException before onCreateView or after onDestroyView. Nothing is cached, so every
 * read searches the view tree again. The declared type of each getter is the class callers may use
 * without a cast.
 */
package kotlinx.android.synthetic.main.fragment_select_photos_for_album

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belnerio.gallerypro.R

// The views of layout fragment_select_photos_for_album that AddPhotosToAlbumFragment uses, found by
// id in the fragment's view (what the removed Kotlin Android Extensions plugin generated).

val Fragment.tv_add_photos_to_album: TextView get() = requireView().findViewById(R.id.tv_add_photos_to_album)
val Fragment.rv_album_photos_add: RecyclerView get() = requireView().findViewById(R.id.rv_album_photos_add)
/**
 * The bt_ and cl_ getters are typed as plain View. Callers can set click listeners and visibility
 * on them, but a widget-specific method needs a narrower type.
 */
val Fragment.bt_cancel_album_add: View get() = requireView().findViewById(R.id.bt_cancel_album_add)
val Fragment.bt_back_photos_from_album_add: View get() = requireView().findViewById(R.id.bt_back_photos_from_album_add)
val Fragment.tv_title_add: TextView get() = requireView().findViewById(R.id.tv_title_add)
val Fragment.bt_done_album_add: View get() = requireView().findViewById(R.id.bt_done_album_add)
val Fragment.bt_all_photos_add: View get() = requireView().findViewById(R.id.bt_all_photos_add)
val Fragment.rv_all_photos_add: RecyclerView get() = requireView().findViewById(R.id.rv_all_photos_add)
val Fragment.cl_album_add: View get() = requireView().findViewById(R.id.cl_album_add)
val Fragment.iv_all_photo_add: ImageView get() = requireView().findViewById(R.id.iv_all_photo_add)
val Fragment.tv_all_photo_add: TextView get() = requireView().findViewById(R.id.tv_all_photo_add)
val Fragment.iv_album_add: ImageView get() = requireView().findViewById(R.id.iv_album_add)
val Fragment.tv_album_add: TextView get() = requireView().findViewById(R.id.tv_album_add)
val Fragment.bt_album_add: View get() = requireView().findViewById(R.id.bt_album_add)
val Fragment.rv_album_add: RecyclerView get() = requireView().findViewById(R.id.rv_album_add)
