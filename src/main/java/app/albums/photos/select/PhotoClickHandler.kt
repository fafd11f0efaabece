/*
 * Handles a MediaData item in one of two modes, chosen by whether bt_select_photos is in its
 * selected state. In selection mode it toggles the item in the fragment's selectedPhotos list,
 * pushes the list to the PhotoGridAdapter, rewrites the bottom counter, calls updateBottomButtons
 * and syncs the select-all button. Otherwise it shows the gesture block, then opens
 * AddPhotosToAlbumFragment for the add entry or opens the photo, and posts a
 * HideGestureBlockRunnable half a second later. All the state it reads and writes lives on
 * PhotosFragment, reached through run.
 */
package app.albums.photos.select

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.albums.addphotos.AddPhotosToAlbumFragment
import gallery.aspectratio.makeVisible
import app.media.model.MediaData
import app.ui.base.TabFragment
import app.util.path.AlbumsTabType
import com.belnerio.gallerypro.CustomApplication
import com.belnerio.gallerypro.R
import com.belnerio.gallerypro.main.MainActivity

class PhotoClickHandler(private val fragment: PhotosFragment) : Function1<MediaData, Unit> {
    override fun invoke(mediaData: MediaData) {
        fragment.run {
            if (requireView().findViewById<LinearLayout>(R.id.bt_select_photos).isSelected) {
                // An item already in the list is removed, otherwise it is added, so this path
                // never puts the same item in twice.
                if (selectedPhotos.contains(mediaData)) {
                    selectedPhotos.remove(mediaData)
                } else {
                    selectedPhotos.add(mediaData)
                }
                (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).let {
                    it.setSelectedPhotos(
                        selectedPhotos
                    )
                }
                // The counter picks its string by count: 0 shows select_items, 1 gives "1 " plus
                // photo_selected, and 3 gives "3 " plus photos_selected.
                when (selectedPhotos.size) {
                    0 -> requireView().findViewById<TextView>(R.id.tv_select_photos_bottom_view).text =
                        resources.getString(R.string.select_items)
                    1 -> requireView().findViewById<TextView>(R.id.tv_select_photos_bottom_view).text =
                        selectedPhotos.size.toString() + " " + getString(R.string.photo_selected)
                    else -> requireView().findViewById<TextView>(R.id.tv_select_photos_bottom_view).text =
                        selectedPhotos.size.toString() + " " + getString(R.string.photos_selected)
                }
                updateBottomButtons()
                // Select-all shows as active only when every selectable item is chosen. In the
                // album tab (above one column) the add entry is excluded, so 10 displayed means 9 selected.
                if (selectedPhotos.size == if (albumsTabType == AlbumsTabType.ALBUM && spanCount != 1) displayedPhotos.size - 1 else displayedPhotos.size) {
                    requireView().findViewById<TextView>(R.id.tv_select_all_photos).text =
                        resources.getString(R.string.deselect_all)
                    requireView().findViewById<LinearLayout>(R.id.bt_select_all_photos).isSelected =
                        true
                } else {
                    requireView().findViewById<TextView>(R.id.tv_select_all_photos).text =
                        resources.getString(R.string.select_all)
                    requireView().findViewById<LinearLayout>(R.id.bt_select_all_photos).isSelected =
                        false
                }
            } else {
                requireView().findViewById<View>(R.id.v_block_gesture).makeVisible()
                // An item with neither uri nor id is the add entry, so it leads to
                // AddPhotosToAlbumFragment for this album, marked as not new, instead of to a
                // photo view.
                if (mediaData.uri == null && mediaData.id == null) {
                    (parentFragment as TabFragment).replaceTabFragment(
                        AddPhotosToAlbumFragment().apply {
                            arguments = Bundle().apply {
                                putString("album_name", fragment.albumName)
                                putBoolean("is_new_album", false)
                                putString("album_uri", fragment.albumUri)
                            }
                        }, "albums_select_photo"
                    )
                } else {
                    photoToOpen = mediaData
                    // The interstitial is shown only when the application flag, a non-null
                    // interstitialAd and its isReady check all agree; otherwise the detail view
                    // opens at once with the album id and tab type.
                    if ((requireActivity().application as CustomApplication).intersAdReady && (requireActivity() as MainActivity).interstitialAd != null && (requireActivity() as MainActivity).interstitialAd?.isReady == true) {
                        (requireActivity() as MainActivity).showInterstitialAd(fragment)
                    } else {
                        (requireActivity() as MainActivity).openPhotoDetail(
                            mediaData,
                            albumId,
                            albumsTabType
                        )
                    }

                }
                // This is posted on both paths, so the gesture block shown above is always handed
                // to HideGestureBlockRunnable 500 ms later.
                Handler(Looper.getMainLooper()).postDelayed(
                    HideGestureBlockRunnable(fragment),
                    500
                )
            }
        }
    }
}
