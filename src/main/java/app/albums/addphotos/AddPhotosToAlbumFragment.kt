/*
 * Lets the user pick photos to add to an album, from either an All Photos grid or the photos of a
 * chosen album. onViewCreated reads the album name and flags from the arguments, then wires
 * view-model LiveData observers to fill the backing lists. It also builds three RecyclerView
 * adapters: the all-photos grid, the album list and the album photo grid. Both photo grids share
 * one selectedPhotos list, so a pick made in either tab stays selected in the other.
 */
package app.albums.addphotos

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.albums.photos.select.PhotoGridAdapter
import gallery.aspectratio.hide
import gallery.aspectratio.setClickListener
import gallery.aspectratio.show
import app.media.model.Album
import app.media.model.MediaData
import app.ui.base.MainChildFragment
import albums.myalbums.AlbumsAdapter
import com.belnerio.gallerypro.R
import com.belnerio.gallerypro.main.MainActivity
import kotlinx.android.synthetic.main.fragment_select_photos_for_album.*
import timber.log.Timber

class AddPhotosToAlbumFragment : MainChildFragment() {
    @JvmField var album: Album? = null
    /**
     * Backing list of the All Photos grid; the adapter holds this same instance.
     */
    @JvmField var allPhotos = ArrayList<MediaData>()
    @JvmField var albums = ArrayList<Album>()
    /**
     * Backing list of the album photo grid, cleared and refilled on every albumMedia emission.
     */
    var albumPhotos = ArrayList<MediaData>()
    /**
     * Single selection shared by both photo grids; each tap toggles membership, so a photo is
     * never added twice.
     */
    @JvmField var selectedPhotos = ArrayList<MediaData>()
    /**
     * Gate for the albumMedia observer: only while true (and album is set) does an emission redraw
     * the album view, after which it is reset to false.
     */
    @JvmField var needsUiUpdate = false
    @JvmField var albumName = ""
    @JvmField var isNewAlbum = false
    /**
     * Starts as an empty string, but becomes null when arguments exist and lack "album_uri".
     */
    @JvmField var albumUri : String? = ""
    companion object {
        private const val DEFAULT_ITEM_SIZE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_select_photos_for_album, container, false
        )
    }

    /**
     * Left empty; the lists here are filled only by the observers registered in onViewCreated.
     */
    override fun reloadData() {
    }

    /**
     * Brings the bottom bar back that onStart hid; both calls assume the host is MainActivity, as
     * the cast fails otherwise.
     */
    override fun onStop() {
        super.onStop()
        (activity as MainActivity).showBottomBar()
    }

    override fun onStart() {
        super.onStart()

        (activity as MainActivity).hideBottomBar()
    }

    /**
     * Ad callbacks only log here and change no state.
     */
    override fun onNativeAdsLoaded() {
        Timber.d("qktest onNativeAdsLoaded")
    }

    override fun onInterstitialAdsClosed() {
        Timber.d("qktest onInterstitialAdsClosed")
    }

    //////////////////////////////////////////////////////////////////////
    // VIEW
    //////////////////////////////////////////////////////////////////////
    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the defaults stay, e.g. albumName "" makes the title read Add Photos
        // to "".
        arguments?.let {
            albumName = it.getString("album_name", "")
            isNewAlbum = it.getBoolean("is_new_album", false)
            albumUri = it.getString("album_uri", null)
        }

        tv_add_photos_to_album.text =
            "Add Photos to \"$albumName\""
        mainViewModel.isDarkMode.observe(viewLifecycleOwner, AddPhotosThemeObserver(this))
        mainViewModel.albums.observe(viewLifecycleOwner, AlbumListObserver(this))
        mainViewModel.albumMedia.observe(viewLifecycleOwner) {
            albumPhotos.clear()
            albumPhotos.addAll(it)
            if (needsUiUpdate && album != null) {
                // Only animates when the grid is not yet visible, so later emissions refresh the
                // list without restarting the slide.
                if (rv_album_photos_add.visibility != View.VISIBLE) {
                    // Slide the album's photo grid in from the right
                    rv_album_photos_add.translationX = rv_album_photos_add.width.toFloat()
                    rv_album_photos_add.show()
                    rv_album_photos_add.animate().translationX(0F).setDuration(300)
                        .setListener(NoopAnimatorListener())
                }

                bt_cancel_album_add.hide()
                bt_back_photos_from_album_add.show()
                tv_title_add.text = album!!.displayName

                (rv_album_photos_add.adapter as PhotoGridAdapter).let { adapter ->
                    // The grid shows the shared selection, including picks made in the All
                    // Photos tab.
                    adapter.setSelectedPhotos(selectedPhotos)
                }
                // Jumps to the album's last photo.
                rv_album_photos_add.scrollToPosition(albumPhotos.size - 1)

                needsUiUpdate = false
            }
        }
        mainViewModel.allPhotos.observe(viewLifecycleOwner, AllPhotosObserver(this))

        mainViewModel.getAlbums(true)
        mainViewModel.getMediaDataByAllPhotos(false, false)

        bt_cancel_album_add.setClickListener(action = ClosePickerAction(this))
        bt_done_album_add.setClickListener(action = AlbumConfirmAction(this))
        bt_back_photos_from_album_add.setClickListener(action = BackToAlbumListAction(this))
        // Switches to the All Photos tab: shows its grid, hides the album container, colours this
        // tab with the button colour and greys the album tab. It then reapplies the shared
        // selection so picks made inside an album show here.
        bt_all_photos_add.setClickListener {
            rv_all_photos_add.show()
            cl_album_add.hide()
            iv_all_photo_add.setColorFilter(ContextCompat.getColor(requireContext(), R.color.generalButtonColor))
            tv_all_photo_add.setTextColor(resources.getColor(R.color.generalButtonColor))
            iv_album_add.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorGrayForText))
            tv_album_add.setTextColor(resources.getColor(R.color.colorGrayForText))
            tv_title_add.text = "All Photos"
            (rv_all_photos_add.adapter as PhotoGridAdapter).setSelectedPhotos(selectedPhotos)
        }
        bt_album_add.setClickListener(action = ShowAlbumPickerAction(this))
        // Requires isDarkMode to already hold a value; the !! throws otherwise. Tapping the same
        // photo twice selects and then deselects it.
        rv_all_photos_add.adapter = PhotoGridAdapter(
            allPhotos,
            3,
            mainViewModel.isDarkMode.value!!,
            DEFAULT_ITEM_SIZE,
            { mediaData ->
                if (selectedPhotos.contains(mediaData)) {
                    selectedPhotos.remove(mediaData)
                } else {
                    selectedPhotos.add(mediaData)
                }
                (rv_all_photos_add.adapter as PhotoGridAdapter).setSelectedPhotos(selectedPhotos)
            },
        )
        rv_all_photos_add.layoutManager = GridLayoutManager(activity, 3)

        // The album list draws from the albums field; clicks go to AlbumClickHandler and the
        // second callback is a no-op handler.
        rv_album_add.adapter = AlbumsAdapter(
            albums,
            mainViewModel.isDarkMode.value!!,
            AlbumClickHandler(this),
            NoopAlbumClickHandler.INSTANCE
        )
        // Two-column vertical grid of albums.
        rv_album_add.layoutManager =
            GridLayoutManager(activity, 2).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        // Same toggle logic as the all-photos grid, but over albumPhotos; the redraw targets this
        // grid's own adapter.
        rv_album_photos_add.adapter = PhotoGridAdapter(
            albumPhotos,
            3,
            mainViewModel.isDarkMode.value!!,
            DEFAULT_ITEM_SIZE,
            { path ->
                if (selectedPhotos.contains(path)) {
                    selectedPhotos.remove(path)
                } else {
                    selectedPhotos.add(path)
                }
                (rv_album_photos_add.adapter as PhotoGridAdapter).setSelectedPhotos(selectedPhotos)
            },
        )
        rv_album_photos_add.layoutManager = GridLayoutManager(activity, 3)
    }

    /** Closes the picker. */
    fun closePicker() = clearParentChildFragments()
}
