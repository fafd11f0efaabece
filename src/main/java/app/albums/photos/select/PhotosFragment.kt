package app.albums.photos.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.model.MediaData
import app.selection.request.ReloadLanguageEvent
import app.selection.request.ScrollPhotosEvent
import app.selection.request.nav.DestinationActionHolder
import app.selection.request.nav.ActionSheetClosedEvent
import app.selection.request.nav.FilterState
import app.ui.base.MainChildFragment
import app.util.path.AlbumsTabType
import com.belnerio.gallerypro.R
import com.belnerio.gallerypro.main.MainActivity
import gallery.aspectratio.ViewUtils
import io.sentry.Sentry
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * Fragment that shows one album's media in a grid with a selection mode, filters and zoom. Bus
 * events drive filtering, zoom, scrolling and selection resets, and each handler acts only when
 * the event names this fragment or carries its action type.
 */
class PhotosFragment : MainChildFragment() {
    var albumUri: String? = null
    /**
     * Filter flags used by refreshPhotos. When exactly one of this and showVideos is true, the
     * grid is narrowed to that media type; when both are false or both are true, every item is
     * shown.
     */
    var showPhotos = false
    var showVideos = false
    var restored = false
    var adShown = false

    @JvmField var lastPosition = 0
    /**
     * True between onStop and onResume. While it is true, resetSelection returns at once without
     * touching any views.
     */
    var inBackground = false

    /**
     * The list handed to PhotoGridAdapter when the view is created. refreshPhotos refills this
     * list in place and then notifies the adapter.
     */
    @JvmField var displayedPhotos = arrayListOf<MediaData>()
    /**
     * The unfiltered source list. refreshPhotos rebuilds displayedPhotos from it on every filter
     * or zoom change.
     */
    @JvmField var allPhotos = arrayListOf<MediaData>()
    /**
     * Its size decides between the single and multiple delete dialogs, and whether it is empty
     * decides if updateBottomButtons enables the actions. resetSelection clears this list together
     * with the adapter's own selectedPhotos.
     */
    @JvmField var selectedPhotos = arrayListOf<MediaData>()
    var albumName = ""
    var albumId = ""
    /**
     * Defaults to ALBUM until onViewCreated reads the arguments. It decides the placeholder cell,
     * the initial scroll, the dialog wording and the title shown after a language reload.
     */
    @JvmField var albumsTabType = AlbumsTabType.ALBUM
    /**
     * Assigned only inside the arguments block of onViewCreated. The zoom and scroll handlers read
     * it, so it must be set before they run or they throw.
     */
    lateinit var layoutManager: GridLayoutManager

    /**
     * Zoom steps this value by 2 between 1 and 9, so it stays odd. Zooming in from 3 gives 1, and
     * zooming out from 3 gives 5, then 7, then 9.
     */
    var spanCount = 3

    companion object {

        /**
         * Chooses one of four dialogs from the selection count and the tab. A count of zero or one
         * takes the single branch, and RECENTLY_DELETED gets the permanent-delete wording. For
         * example, 4 selected items in an ordinary tab show the multiple description, a button
         * text formatted with 4, and DeleteManyAction.
         */
        @JvmStatic
        fun showDeleteDialog(photosFragment: PhotosFragment){
            if (photosFragment.selectedPhotos.size <= 1) {
                if (photosFragment.albumsTabType == AlbumsTabType.RECENTLY_DELETED)
                    photosFragment. showDialog(
                            photosFragment.getString(R.string.permanent_delete_single_photo_description),
                            photosFragment.resources.getString(R.string.delete), PermanentDeleteOneAction(photosFragment)
                    )
                else
                    photosFragment. showDialog(
                            photosFragment.getString(R.string.delete_single_photo_description),
                            photosFragment.resources.getString(R.string.delete), DeleteOneAction(photosFragment)
                    )
            } else {
                if (photosFragment.albumsTabType == AlbumsTabType.RECENTLY_DELETED)
                    photosFragment. showDialog(
                            photosFragment.getString(R.string.permanent_delete_multiple_photo_description),
                            photosFragment.resources.getString(R.string.delete_items, photosFragment.selectedPhotos.size),
                            PermanentDeleteManyAction(photosFragment)
                    )
                else
                    photosFragment. showDialog(
                            photosFragment.getString(R.string.delete_multiple_photo_description),
                            photosFragment.resources.getString(R.string.delete_items, photosFragment.selectedPhotos.size),
                            DeleteManyAction(photosFragment)
                    )
            }
        }
    }

    /**
     * Only inflates the layout here. All wiring happens in onViewCreated. The breadcrumb records
     * the screen opening in Sentry's trail.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Sentry.addBreadcrumb("Show PhotosFragment")
        return inflater.inflate(
            R.layout.fragment_photos, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Everything that depends on the arguments runs only when they are non-null. Without them
        // the grid gets no adapter or layout manager, but the click listeners below are still
        // attached.
        arguments?.let {
            albumName = it.getString("album_name", "")
            albumId = it.getString("album_id", "")
            albumUri = it.getString("album_uri", null)
            // This cast throws if "albums_tab_type" is missing or is not an AlbumsTabType.
            albumsTabType = it.getSerializable("albums_tab_type") as AlbumsTabType
            requireView().findViewById<TextView>(R.id.tv_album_title_photos).text = albumName

            // The observer is registered before the load request at the end of this block, so the
            // request's result reaches PhotoListObserver.
            mainViewModel.albumMedia.observe(viewLifecycleOwner, PhotoListObserver(this))

            // isDarkMode must already hold a value, or the !! throws.
            requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter = PhotoGridAdapter(
                displayedPhotos, spanCount, mainViewModel.isDarkMode.value!!, 0,
                PhotoClickHandler(this))

            layoutManager = GridLayoutManager(getActivity(), spanCount)
            requireView().findViewById<RecyclerView>(R.id.rv_photos).apply {
                layoutManager = this@PhotosFragment.layoutManager
            }
            // Tabs other than ALBUM open scrolled to their last item.
            if (albumsTabType != AlbumsTabType.ALBUM)
                requireView().findViewById<RecyclerView>(R.id.rv_photos).scrollToPosition(displayedPhotos.size - 1)
            requireView().findViewById<RecyclerView>(R.id.rv_photos).addOnScrollListener(PhotosScrollListener(this))
            layoutManager.spanSizeLookup = SingleSpanLookup()

            // On a fresh view selectedPhotos is empty, so this starts the share, trash, recover
            // and delete actions disabled and grey.
            updateBottomButtons()

            // The load is requested last, after the observer, adapter and layout manager exist.
            mainViewModel.getMediaDataByAlbum(albumsTabType, albumId)
        }
        var butBack = requireView().findViewById<View>(R.id.bt_back_photos)
        var butSelect = requireView().findViewById<View>(R.id.bt_select_photos)
        var butMenuMore = requireView().findViewById<View>(R.id.bt_menu_photos)
        var butSelectALL = requireView().findViewById<View>(R.id.bt_select_all_photos)
        var butTrash = requireView().findViewById<View>(R.id.bt_trash_photos)
        var butShare = requireView().findViewById<View>(R.id.bt_share_photos)
        var butDelete = requireView().findViewById<View>(R.id.tv_delete_photos_bottom_view)
        var butRecover = requireView().findViewById<View>(R.id.tv_recover_photos_bottom_view)
        // Back, menu, trash, share, delete and recover go through ViewUtils.setSafeClick, while
        // select and select-all use plain click listeners.
        ViewUtils.setSafeClick(butBack, action = LeaveScreenAction(this))
        butSelect.setOnClickListener(SelectButtonClickListener(this))
        ViewUtils.setSafeClick(view = butMenuMore, action = OpenMoreAction(this))
        butSelectALL.setOnClickListener(SelectAllClickListener(this))
        ViewUtils.setSafeClick(view = butTrash, action = TrashClickAction(this))
        ViewUtils.setSafeClick(view = butShare, action = SelectPhotosAction(this))
        ViewUtils.setSafeClick(view = butDelete, action = DeleteClickAction(this))
        ViewUtils.setSafeClick(view = butRecover, action = RecoverPromptAction(this))
        // Re-styles the screen whenever isDarkMode changes, for as long as the view lifecycle
        // lasts.
        mainViewModel.isDarkMode.observe(viewLifecycleOwner, PhotosThemeObserver(this))

        }





    /**
     * Marks adShown and requests the same album and tab again. The new list arrives through the
     * observer registered in onViewCreated.
     */
    override fun reloadData() {
        adShown = true
        mainViewModel.getMediaDataByAlbum(albumsTabType, albumId)
    }

    /**
     * Opens photoToOpen, so that field must be set before the ad closes. Otherwise the empty
     * default MediaData is passed on.
     */
    override fun onInterstitialAdsClosed() {
        Timber.d("qktest onInterstitialAdsClosed")
        (requireActivity() as MainActivity).openPhotoDetail(photoToOpen, albumId, albumsTabType)
    }

    override fun onNativeAdsLoaded() {
        Timber.d("qktest onNativeAdsLoaded")
    }

    var photoToOpen = MediaData()

    @Subscribe
    fun onScrollListInPhotosFragment(photoIdHolder: ScrollPhotosEvent) {
        // Finds the displayed position by id. It throws if no displayed item has that id, for
        // example one hidden by a filter, and the !! throws on a null id.
        val index = displayedPhotos.indexOf(displayedPhotos.first { it.id == photoIdHolder.mediaData.id!! })
        // Half of this gap centres the item vertically. For example, a 1200 px tall grid with
        // itemSize 360 gives an offset of (1200 − 360) / 2 = 420.
        val verticalOffset = requireView().findViewById<RecyclerView>(R.id.rv_photos).height -
            (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).itemSize

        layoutManager.scrollToPositionWithOffset(index, verticalOffset / 2)
    }

    @Subscribe
    fun onClosedActionBottomSheet(fragment: ActionSheetClosedEvent) {
        // Acts only when the event targets this fragment and asks for a reset. The title set on
        // the next line is replaced by R.string.select inside resetSelection unless the fragment
        // is in the background.
        if (fragment.destinationFragment == this && fragment.resetSelection) {
            requireView().findViewById<TextView>(R.id.tv_select_photos).text = resources.getString(R.string.library_all_photos_select)
            (getActivity() as MainActivity).showBottomBar()
            resetSelection()
            ViewUtils.hide(requireView().findViewById<View>(R.id.rl_bottom_view_photos))
            (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).selectedPhotos.clear()
            (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).notifyDataSetChanged()
            // Rebuilds the grid, which also scrolls it to the last item.
            refreshPhotos()
        }
    }

    @Subscribe
    fun onChangeRatioGrid(fragment: DestinationActionHolder) {
        // Every DestinationActionHolder subscriber here receives each such event. Each one filters
        // by actionType, and this one flips cropCenter and redraws the grid.
        if (fragment.destinationFragment == this &&
                fragment.actionType == DestinationActionHolder.ActionType.CHANGE_RATIO_GRID) {
            (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).cropCenter =
                    !(requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).cropCenter
            (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onFilterNone(fragment: DestinationActionHolder) {
        if (fragment.destinationFragment == this &&
                fragment.actionType == DestinationActionHolder.ActionType.FILTER_NONE) {
            // Clearing both flags makes refreshPhotos show the full list.
            showPhotos = false
            showVideos = false
            applyFilter()
        }
    }

    @Subscribe
    fun onFilterPhotos(fragment: DestinationActionHolder) {
        if (fragment.destinationFragment == this &&
            fragment.actionType == DestinationActionHolder.ActionType.FILTER_PHOTOS) {
            // Toggling one flag can widen the grid as well as narrow it. With photos on and videos
            // off, turning videos on makes both true, and the full list is shown again.
            showPhotos = !showPhotos
            applyFilter()
        }
    }

    @Subscribe
    fun onFilterVideos(fragment: DestinationActionHolder) {
        if (fragment.destinationFragment == this &&
            fragment.actionType == DestinationActionHolder.ActionType.FILTER_VIDEOS) {
            showVideos = !showVideos
            applyFilter()
        }
    }

    @Subscribe
    fun onZoomIn(fragment: DestinationActionHolder) {
        if (fragment.destinationFragment == this &&
                fragment.actionType == DestinationActionHolder.ActionType.ZOOM_IN) {
            // Fewer columns means bigger cells, so only spanCount 3 or more can step down.
            // refreshPhotos runs first so the placeholder is dropped at span 1, then itemSize is
            // recomputed. For example, 1080 / 1 = 1080 px per cell.
            if (spanCount > 2) {
                spanCount -= 2
                layoutManager.spanCount = spanCount
                refreshPhotos()
                (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).itemSize =
                        requireView().findViewById<RecyclerView>(R.id.rv_photos).width / spanCount
                (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).notifyDataSetChanged()
            }
        }
    }

    @Subscribe
    fun onZoomOut(fragment: DestinationActionHolder) {
        if (fragment.destinationFragment == this && fragment.actionType == DestinationActionHolder.ActionType.ZOOM_OUT) {
            // The cap is 9 columns. Going from 3 to 5 on a 1080 px wide grid gives 1080 / 5 = 216
            // px cells.
            if (spanCount < 9) {
                spanCount += 2
                layoutManager.spanCount = spanCount
                refreshPhotos()
                (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).itemSize =
                    requireView().findViewById<RecyclerView>(R.id.rv_photos).width / spanCount
                (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).notifyDataSetChanged()
            }

        }
    }

    @Subscribe
    fun onReceivedReloadLanguageEvent(documentRequest: ReloadLanguageEvent) {
        // Re-applies localized header strings. The ALBUM tab falls into the empty else branch and
        // keeps albumName, which came from the arguments.
        requireView().findViewById<TextView>(R.id.tv_title_photos).text = resources.getString(R.string.albums)
        requireView().findViewById<TextView>(R.id.tv_select_photos).text = resources.getString(R.string.select)
        when (albumsTabType) {
            AlbumsTabType.PHOTOS -> requireView().findViewById<TextView>(R.id.tv_album_title_photos).text = resources.getString(R.string.photos)
            AlbumsTabType.VIDEOS -> requireView().findViewById<TextView>(R.id.tv_album_title_photos).text = resources.getString(R.string.videos)
            AlbumsTabType.HIDDEN_ITEMS -> requireView().findViewById<TextView>(R.id.tv_album_title_photos).text = resources.getString(R.string.hidden)
            AlbumsTabType.RECENTLY_DELETED -> {
                requireView().findViewById<TextView>(R.id.tv_album_title_photos).text = resources.getString(R.string.recently_deleted)
            }
            else -> {
            }
        }
    }

    // Album grids end with an empty placeholder cell
    fun addPlaceholderPhoto() {
        // refreshPhotos decides when to call this: only on the ALBUM tab and only when spanCount
        // is not 1.
        displayedPhotos.add(MediaData())
    }

    override fun onResume() {
        super.onResume()
        inBackground = false
    }

    override fun onStop() {
        super.onStop()
        inBackground = true
    }



    /**
     * Leaves selection mode. It restores the header and back controls, hides the bottom action
     * panel, shows the activity's bottom bar, clears both selection lists and redraws the grid.
     */
    fun resetSelection() {
        // Returns before requireView is reached while the fragment is stopped.
        if (inBackground) return
        ViewUtils.show(requireView().findViewById<View>(R.id.bt_menu_photos))
        requireView().findViewById<TextView>(R.id.tv_select_photos).text =
                resources.getString(R.string.select)
        ViewUtils.gone(requireView().findViewById<View>(R.id.bt_select_all_photos))
        ViewUtils.show(requireView().findViewById<View>(R.id.iv_back_photos))
        ViewUtils.show(requireView().findViewById<View>(R.id.tv_title_photos))
        ViewUtils.show(requireView().findViewById<View>(R.id.bt_back_photos))
        ViewUtils.hide(requireView().findViewById<View>(R.id.rl_bottom_view_photos))
        (getActivity() as MainActivity).showBottomBar()

        this.selectedPhotos.clear()
        requireView().findViewById<TextView>(R.id.tv_select_all_photos).text = resources.getString(R.string.select_all)
        requireView().findViewById<LinearLayout>(R.id.bt_select_all_photos).isSelected = false
        requireView().findViewById<LinearLayout>(R.id.bt_select_photos).isSelected = false
        (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).selectedPhotos.clear()
        (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).notifyDataSetChanged()
        (requireView().findViewById<RecyclerView>(R.id.rv_photos).adapter as PhotoGridAdapter).setHideLastItem(false)
    }




    /**
     * Enables and colours the share, trash, recover and delete actions as a group. Any selection
     * turns them on with general colours, and an empty selection greys them out and disables them.
     */
    fun updateBottomButtons() {
        if (selectedPhotos.isNotEmpty()) {
            requireView().findViewById<ImageView>(R.id.bt_share_photos).isEnabled = true
            requireView().findViewById<ImageView>(R.id.bt_share_photos)
                    .setColorFilter(ContextCompat.getColor(requireContext(), R.color.generalButtonColor))
            requireView().findViewById<ImageView>(R.id.bt_trash_photos).isEnabled = true
            requireView().findViewById<ImageView>(R.id.bt_trash_photos)
                    .setColorFilter(ContextCompat.getColor(requireContext(), R.color.generalButtonColor))
            requireView().findViewById<TextView>(R.id.tv_recover_photos_bottom_view).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_recover_photos_bottom_view)
                    .setTextColor(ResourcesCompat.getColor(resources, R.color.generalColor, null))
            requireView().findViewById<TextView>(R.id.tv_delete_photos_bottom_view).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_delete_photos_bottom_view)
                    .setTextColor(ResourcesCompat.getColor(resources, R.color.generalColor, null))
        } else {
            requireView().findViewById<ImageView>(R.id.bt_share_photos).isEnabled = false
            requireView().findViewById<ImageView>(R.id.bt_share_photos)
                    .setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorGrayForText))
            requireView().findViewById<ImageView>(R.id.bt_trash_photos).isEnabled = false
            requireView().findViewById<ImageView>(R.id.bt_trash_photos)
                    .setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorGrayForText))
            requireView().findViewById<TextView>(R.id.tv_recover_photos_bottom_view).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_recover_photos_bottom_view)
                    .setTextColor(ResourcesCompat.getColor(resources, R.color.colorGrayForText, null))
            requireView().findViewById<TextView>(R.id.tv_delete_photos_bottom_view).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_delete_photos_bottom_view)
                    .setTextColor(ResourcesCompat.getColor(resources, R.color.colorGrayForText, null))
        }
    }



    /**
     * Rebuilds displayedPhotos from allPhotos using the filter flags and the tab. For example,
     * with 10 items of which 6 have mediaType "1", and photos-only on the ALBUM tab at span 3, the
     * result is 6 items plus a placeholder, making 7.
     */
    fun refreshPhotos() {
        displayedPhotos.clear()
        displayedPhotos.addAll(allPhotos)
        // This full fill is kept only when no single-type filter applies, because the branches
        // below clear it and start again.
        if (albumsTabType == AlbumsTabType.ALBUM && spanCount != 1) addPlaceholderPhoto()
        if (showPhotos && !showVideos) {
            val photos = arrayListOf<MediaData>()
            for (i in allPhotos)
                // Only items whose mediaType equals "1" are kept, compared as a string.
                if (i.mediaType == "1") photos.add(i)

            displayedPhotos.clear()
            displayedPhotos.addAll(photos)
            if (albumsTabType == AlbumsTabType.ALBUM && spanCount != 1) addPlaceholderPhoto()
        }
        if (showVideos && !showPhotos) {
            val videos = arrayListOf<MediaData>()
            for (i in allPhotos)
                // Only items whose mediaType equals "3" are kept.
                if (i.mediaType == "3") videos.add(i)

            displayedPhotos.clear()
            displayedPhotos.addAll(videos)
            if (albumsTabType == AlbumsTabType.ALBUM && spanCount != 1) addPlaceholderPhoto()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_photos)?.adapter?.notifyDataSetChanged()
        // Each refresh ends at the last item, so after a filter or zoom change the scroll position
        // moves to the end.
        requireView().findViewById<RecyclerView>(R.id.rv_photos).scrollToPosition(displayedPhotos.size - 1)
    }

    fun applyFilter() {
        // Posts the new flag pair to other bus subscribers before rebuilding the grid.
        EventBus.getDefault().post(FilterState(showPhotos, showVideos))
        refreshPhotos()
    }

    /** True while the grid is scrolled past its top (PhotosScrollListener restyles the header once per crossing). */
    @JvmField var isScrolledDown = false

    /** True until the first list arrives; an empty first list leaves the screen. */
    @JvmField var firstLoad = true

    /** Leaves this screen: back to the Albums tab. */
    fun leaveScreen() = clearParentChildFragments()
}
