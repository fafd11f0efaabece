/*
 * Shows the user's albums in a two-column grid with an edit mode, an add-album dialog and a
 * slide-up delete dialog. Each button or field is given its own small action or listener object
 * that holds this fragment and calls back into its public members and views. The view model's
 * albums and dark-mode LiveData drive the list and the theme. Edit mode lives in the selected
 * state of the edit label and is mirrored into the adapter. The bottom bar of MainActivity is
 * hidden from onStart to onStop.
 */
package albums.myalbums

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnerio.gallerypro.R
import app.ui.base.MainChildFragment
import app.selection.request.ReloadLanguageEvent
import gallery.aspectratio.gone
import gallery.aspectratio.invisible
import gallery.aspectratio.setOnSingleClickListener
import gallery.aspectratio.visible
import com.belnerio.gallerypro.main.MainActivity
import app.media.model.Album
import io.sentry.Sentry
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class MyAlbumsFragment : MainChildFragment() {
    companion object {

        // Fades out the dim background and slides the delete dialog down out of view
        @JvmStatic
        fun hideDeleteAlbumDialog(fragment: MyAlbumsFragment) {
            // Both animations last 200 ms and run together. Each passes a listener that receives
            // the animation's end callbacks.
            fragment.requireView().findViewById<View>(R.id.cl_opaque_view_dialog_delete_album).animate().alpha(0.0f)
                .setDuration(200L).setListener(DeleteDialogOpaqueHideListener(fragment))
            // Moving the panel down by its own height puts its top edge where its bottom edge was,
            // just out of its resting place.
            fragment.requireView().findViewById<ConstraintLayout>(R.id.cl_bottom_view_dialog_delete_album).animate()
                .translationY(fragment.requireView().findViewById<ConstraintLayout>(R.id.cl_bottom_view_dialog_delete_album).height.toFloat())
                .setDuration(200L).setInterpolator(AccelerateInterpolator()).setListener(DeleteDialogBottomHideListener(fragment))
        }
    }

    override fun reloadData() = mainViewModel.getAlbums(true)

    override fun onInterstitialAdsClosed() = Timber.d("qktest onInterstitialAdsClosed")

    override fun onNativeAdsLoaded() = Timber.d("qktest onNativeAdsLoaded")

    /**
     * This same list object is handed to AlbumsAdapter in onViewCreated, so the adapter is built
     * around it.
     */
    @JvmField var albums = ArrayList<Album>()
    @JvmField var albumToDelete: Album? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Sentry.addBreadcrumb("Show MyAlbumsFragment")
        return inflater.inflate(R.layout.fragment_my_albums, container, false)
    }

    /**
     * Pairs with onStart: the bottom bar is hidden while this screen is started and shown again
     * once it stops.
     */
    override fun onStop() {
        super.onStop()
        (activity as MainActivity).showBottomBar()
    }

    /**
     * It uses requireView, so a delivery while the fragment has no view throws. Only the three
     * header labels are retranslated.
     */
    @Subscribe
    fun onReceivedReloadLanguageEvent(event: ReloadLanguageEvent) {
        requireView().findViewById<TextView>(R.id.tv_title_album_all).text = resources.getString(R.string.albums)
        requireView().findViewById<TextView>(R.id.tv_edit_album_all).text = resources.getString(R.string.edit)
        requireView().findViewById<TextView>(R.id.tv_my_albums).text = resources.getString(R.string.my_albums)

    }
    /**
     * The host must be a MainActivity for this cast and the one in onStop.
     */
    override fun onStart() {
        super.onStart()
        (activity as MainActivity).hideBottomBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed even if the fragment stays.
        mainViewModel.isDarkMode.observe(viewLifecycleOwner, MyAlbumsThemeObserver(this))
        mainViewModel.albums.observe(viewLifecycleOwner, AlbumsObserver(this))

        // The !! requires isDarkMode to already hold a value when the view is created; otherwise
        // this throws a NullPointerException.
        requireView().findViewById<RecyclerView>(R.id.rv_albums_all).adapter = AlbumsAdapter(albums, mainViewModel.isDarkMode.value!!, OpenAlbumAction(this), ShowDeleteDialogAction(this))
        // Two columns that scroll vertically.
        val gridLayoutManager = GridLayoutManager(activity, 2).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        requireView().findViewById<RecyclerView>(R.id.rv_albums_all).layoutManager = gridLayoutManager

        requireView().findViewById<View>(R.id.bt_back_album_all).setOnSingleClickListener(action = NavigateBackAction(this))

        requireView().findViewById<TextView>(R.id.tv_edit_album_all).setOnClickListener(EditModeClickListener(this))

        requireView().findViewById<View>(R.id.bt_add_album_all).setOnSingleClickListener(action = OpenAddAlbumAction(this))

        requireView().findViewById<View>(R.id.bt_cancel_dialog_album).setOnSingleClickListener(action = HideAddAlbumDialogAction(this))

        requireView().findViewById<View>(R.id.bt_confirm_dialog_album).setOnSingleClickListener(action = CreateAlbumAction(this))

        requireView().findViewById<TextView>(R.id.et_add_album).addTextChangedListener(AddAlbumTextWatcher(this))

        requireView().findViewById<View>(R.id.cl_opaque_view_dialog_delete_album).setOnSingleClickListener(action = HideDeleteDialogAction(this))

        requireView().findViewById<View>(R.id.bt_delete_dialog_delete_album).setOnSingleClickListener(action = DeleteAlbumAction(this))

        requireView().findViewById<View>(R.id.bt_cancel_dialog_delete_album).setOnSingleClickListener(action = DismissAlbumDialogAction(this))
    }

    /**
     * Each call flips the label's selected state and lays out the header from it. From unselected,
     * a tap shows "done" and the add button, and hides the back icon, title and back button. A
     * second tap restores them and shows "edit" again.
     */
    fun toggleEditMode() {
        requireView().findViewById<TextView>(R.id.tv_edit_album_all).isSelected = !requireView().findViewById<TextView>(R.id.tv_edit_album_all).isSelected
        if (requireView().findViewById<TextView>(R.id.tv_edit_album_all).isSelected) {
            requireView().findViewById<TextView>(R.id.tv_edit_album_all).text = resources.getText(R.string.done)
            requireView().findViewById<View>(R.id.bt_add_album_all).visible()
            requireView().findViewById<View>(R.id.iv_back_album_all).invisible()
            requireView().findViewById<View>(R.id.tv_title_album_all).invisible()
            requireView().findViewById<View>(R.id.bt_back_album_all).gone()
        } else {
            requireView().findViewById<TextView>(R.id.tv_edit_album_all).text = resources.getText(R.string.edit)
            requireView().findViewById<View>(R.id.bt_add_album_all).gone()
            requireView().findViewById<View>(R.id.iv_back_album_all).visible()
            requireView().findViewById<View>(R.id.tv_title_album_all).visible()
            requireView().findViewById<View>(R.id.bt_back_album_all).visible()
        }
        (requireView().findViewById<RecyclerView>(R.id.rv_albums_all).adapter as AlbumsAdapter).deleteMode = requireView().findViewById<TextView>(R.id.tv_edit_album_all).isSelected
        requireView().findViewById<RecyclerView>(R.id.rv_albums_all).adapter?.notifyDataSetChanged()
    }

    /** The add-album dialog, or the error layout while there is no media to add. */
    fun openAddAlbum() {
        // All the dialog logic sits in AddAlbumDialogAction; this only runs it once with this
        // fragment.
        AddAlbumDialogAction(this).invoke()
    }

    /** The albums arrived: the loading that a delete started ends. */
    fun onAlbumsUpdated() = hideLoading()
}
