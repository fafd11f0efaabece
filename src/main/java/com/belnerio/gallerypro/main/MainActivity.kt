package com.belnerio.gallerypro.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.select.AlbumAdapter
import app.main.GalleryFolderMovedObserver
import app.main.AlbumsObserver
import app.main.AlbumsSheetCallback
import app.albums.tab.AlbumsTabFragment
import app.foryou.ui.ForYouFragment
import app.main.BannerAdListener
import app.main.CallerFragmentReloadAction
import app.main.ChangeRatioAction
import app.main.CloseAlbumsSheetAction
import app.main.CloseSelectSheetAction
import app.main.CloseMoreSheetAction
import app.main.CopyToAlbumAction
import app.main.ExitSelectionModeAction
import app.main.ExitSelectionModeAltAction
import app.main.FilterNoneAction
import app.main.FilterPhotosAction
import app.main.FilterVideosAction
import app.main.HideRecoverAction
import app.main.InterstitialAdListener
import app.main.MainViewModel
import app.main.MoreSheetCallback
import app.main.MoveToAlbumAction
import app.main.MoveToHiddenAction
import app.main.PremiumScopeCallback
import app.main.SelectSheetCallback
import app.main.DarkModeSheetsObserver
import app.main.SetWallpaperAction
import app.main.ShareAction
import app.main.ZoomInAction
import app.main.ZoomOutAction
import app.main.copyMediaDataCoroutine
import app.main.getAlbumsToMoveOrCopyCoroutine
import app.main.moveGalleryFolderFromRootToDcim
import app.main.moveMediaDataCoroutine
import app.main.revertPhotoCoroutine
import app.main.savePhotoToOriginalCoroutine
import app.media.model.Album
import app.media.model.MediaData
import app.photodetail.PhotoDetailFragment
import app.photodetail.CloseDetailAction
import app.selection.request.ReloadDataEvent
import app.selection.request.ReloadLanguageEvent
import app.selection.request.OpenDaysEvent
import app.selection.request.nav.ActionSheetClosedEvent
import app.selection.request.nav.NavigationRequest
import app.selection.request.nav.FilterState
import app.settings.ui.SettingsFragment
import app.library.ui.LibraryFragment
import app.ui.base.BaseFragment
import app.util.path.ActionType
import app.util.path.AlbumsTabType
import app.util.path.AppPreferences
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.belnerio.gallerypro.CustomApplication
import com.belnerio.gallerypro.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kaopiz.kprogresshud.KProgressHUD
import common.helpers.ViewLookup
import g.a.a.a.BillingClient
import g.a.a.a.BillingClientImpl
import g.a.a.a.BillingResult
import g.a.a.a.i_2
import g.e.a.InAppPurchaseChecker
import g.e.a.PurchaseHost
import gallery.aspectratio.ViewUtils
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The main screen: the four tabs in a bottom bar, over them the photo detail, the loading HUD,
 * the bottom action dialog and the error layout that the tab fragments ask for.
 */
class MainActivity : AppCompatActivity(), PurchaseHost {

    @JvmField
    var isResumed = false

    lateinit var loadingProgress: KProgressHUD
    lateinit var mainViewModel: MainViewModel
    lateinit var customApplication: CustomApplication
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @JvmField
    var interstitialAd: MaxInterstitialAd? = null

    /** The fragment whose select or more sheet is open; the sheets' commands go to it. */
    lateinit var currentCallerFragment: BaseFragment

    /** The selection the select sheet acts on. */
    @JvmField
    val selectedMedia = ArrayList<MediaData>()

    /** The albums of the move / copy sheet. */
    @JvmField
    val albumList = ArrayList<Album>()

    /** The select sheet's hide row: hide, or (from Hidden items / Recently deleted) unhide or recover. */
    private var hideRowRecovers = false

    /** The fragment that asked for the interstitial; it gets CallerHolder when the ad closes. */
    @JvmField
    var pendingCallerFragment: BaseFragment? = null

    /** Connected as the splash's is: the purchase check runs once it is ready. */
    private val billing: BillingClient by lazy {
        BillingClientImpl(null, this, purchasesUpdatedListener).also { it.c(InAppPurchaseChecker(this)) }
    }

    /** The billing client of the purchase flow, which the purchase check queries. */
    override fun getBillingClient(): BillingClient = billing

    private val tabContainers = intArrayOf(R.id.fr_for_you_tab, R.id.fr_library_tab, R.id.fr_albums_tab, R.id.fr_setting_tab)
    private val tabButtons = intArrayOf(R.id.bt_tab_for_you, R.id.bt_tab_library, R.id.bt_tab_albums, R.id.bt_tab_setting)
    private val tabLabels = intArrayOf(R.string.for_you, R.string.library, R.string.albums, R.string.setting)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        customApplication = application as CustomApplication
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        loadingProgress = KProgressHUD(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel(getString(R.string.please_wait), ContextCompat.getColor(this, R.color.colorWhite))
            .setBackgroundColor(ContextCompat.getColor(this, R.color.colorBottomSheetActionBackgroundDark))
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.1f)
        findViewById<View>(R.id.dialog_error).setOnClickListener { it.visibility = View.GONE }
        findViewById<View>(R.id.bt_cancel_bottom_action_dialog).setOnClickListener { hideDialog() }
        findViewById<View>(R.id.remove_ads_banner).setOnClickListener { ExitSelectionModeAction(this).invoke() }
        if (!AppPreferences.sharedPreferences.getBoolean("remove_ads", false)) Sentry.configureScope(PremiumScopeCallback.INSTANCE)
        setupAds()
        // The screen is set up once the app's folder has moved from the storage root to DCIM.
        showLoading()
        mainViewModel.galleryFolderMoved.observe(this, GalleryFolderMovedObserver(this))
        lifecycleScope.launch { moveGalleryFolderFromRootToDcim(mainViewModel) }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** The interstitial and the banner, for users who have not removed ads. */
    private fun setupAds() {
        if (AppPreferences.sharedPreferences.getBoolean("remove_ads", false)) return
        interstitialAd = MaxInterstitialAd(getString(R.string.max_interstitial), this).also {
            it.setListener(InterstitialAdListener(this))
            it.loadAd()
        }
        findViewById<MaxAdView>(R.id.banner_ad_view).apply {
            setListener(BannerAdListener(this@MainActivity))
            loadAd()
        }
    }

    fun setupBottomSheets() {
        BottomSheetBehavior.from(findViewById<View>(R.id.bs_select)).addBottomSheetCallback(SelectSheetCallback(this))
        BottomSheetBehavior.from(findViewById<View>(R.id.bs_more)).addBottomSheetCallback(MoreSheetCallback(this))
        BottomSheetBehavior.from(findViewById<View>(R.id.bs_albums)).addBottomSheetCallback(AlbumsSheetCallback(this))
        mapOf(
            R.id.tv_move_to_album_bs_select to MoveToAlbumAction(this),
            R.id.tv_copy_to_album_bs_select to CopyToAlbumAction(this),
            R.id.tv_hide_bs_select to HideRecoverAction(this),
            R.id.tv_share_bs_select to ShareAction(this),
            R.id.bt_use_as_wallpaper to SetWallpaperAction(this, selectedMedia),
            R.id.tv_zoom_in_bs_more to ZoomInAction(this),
            R.id.tv_zoom_out_bs_more to ZoomOutAction(this),
            R.id.tv_change_ratio_bs_more to ChangeRatioAction(this),
            R.id.tv_filter_none_bs_more to FilterNoneAction(this),
            R.id.tv_filter_photo_bs_more to FilterPhotosAction(this),
            R.id.tv_filter_video_bs_more to FilterVideosAction(this),
        ).forEach { (id, action) -> ViewUtils.setOnSafeClickListener(findViewById(id), 0L, action, 1) }
        findViewById<View>(R.id.v_dim_bg_all_photos).setOnClickListener {
            when {
                findViewById<View>(R.id.bs_albums).visibility == View.VISIBLE -> CloseAlbumsSheetAction(this).invoke()
                findViewById<View>(R.id.bs_more).visibility == View.VISIBLE -> CloseMoreSheetAction(this).invoke()
                else -> CloseSelectSheetAction(this).invoke()
            }
        }
        findViewById<RecyclerView>(R.id.rv_albums_bs_albums).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = AlbumAdapter(albumList) { album -> moveOrCopyTo(album) }
        }
    }

    fun setupFragments() {
        addTab(R.id.fr_for_you_tab, ForYouFragment())
        addTab(R.id.fr_library_tab, LibraryFragment())
        addTab(R.id.fr_albums_tab, AlbumsTabFragment())
        addTab(R.id.fr_setting_tab, SettingsFragment())
    }

    fun observeViewModel() {
        mainViewModel.isDarkMode.observe(this, DarkModeSheetsObserver(this))
        mainViewModel.albumsTabs.observe(this, AlbumsObserver(this))
    }

    private fun addTab(container: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(container, fragment).commitNow()
    }

    fun setupTabClicks() {
        tabButtons.forEachIndexed { index, id -> findViewById<View>(id).setOnClickListener { showTab(index) } }
        showTab(0)
    }

    fun showTab(index: Int) {
        // the shown tab takes Back first: it pops the tab's own sub-screens
        supportFragmentManager.findFragmentById(tabContainers[index])?.let {
            supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(it).commit()
        }
        // INVISIBLE, not GONE: the hidden tabs keep their size, so lists that load meanwhile size their cells
        tabContainers.forEachIndexed { i, id -> findViewById<View>(id).visibility = if (i == index) View.VISIBLE else View.INVISIBLE }
        tabButtons.forEachIndexed { i, id ->
            findViewById<TextView>(id).setTextColor(
                ContextCompat.getColor(this, if (i == index) R.color.generalButtonColor else R.color.colorTabInactive)
            )
        }
    }

    /** Opens the Library tab; with [mediaData], its Days list at that item's date. */
    fun showLibraryTab(flag: Boolean, mediaData: MediaData? = null) {
        showTab(1)
        if (mediaData != null) EventBus.getDefault().post(OpenDaysEvent(mediaData))
    }

    @Subscribe
    fun onNavigationRequest(request: NavigationRequest) {
        currentCallerFragment = request.caller
        findViewById<View>(R.id.v_dim_bg_all_photos).visibility = View.VISIBLE
        if (request.type == ActionType.SELECT) {
            selectedMedia.clear()
            selectedMedia.addAll(request.relatedMedia ?: emptyList())
            hideRowRecovers = !request.showHeader || request.allowMultiSelection
            findViewById<TextView>(R.id.tv_hide_bs_select).setText(
                when {
                    request.allowMultiSelection -> R.string.recover
                    !request.showHeader -> R.string.unhide
                    else -> R.string.hide
                }
            )
            expand(R.id.bs_select)
        } else {
            expand(R.id.bs_more)
        }
    }

    /** A new language: the tab bar and the Remove Ads bar read their texts again. */
    @Subscribe
    fun onReceivedReloadLanguageEvent(event: ReloadLanguageEvent) {
        tabButtons.forEachIndexed { i, id -> findViewById<TextView>(id).setText(tabLabels[i]) }
        findViewById<TextView>(R.id.tv_remove_ads_banner).setText(R.string.remove_ads)
    }

    /** The filter a grid shows now, marked in the more sheet. */
    @Subscribe
    fun onFilterState(state: FilterState) {
        findViewById<View>(R.id.tv_filter_photo_bs_more).isSelected = state.filterPhotos
        findViewById<View>(R.id.tv_filter_video_bs_more).isSelected = state.filterVideos
        findViewById<View>(R.id.tv_filter_none_bs_more).isSelected = !state.filterPhotos && !state.filterVideos
    }

    private fun expand(sheet: Int) {
        val view = findViewById<LinearLayout>(sheet)
        view.visibility = View.VISIBLE
        BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun collapse(sheet: Int) {
        BottomSheetBehavior.from(findViewById<View>(sheet)).state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /** Closes the select sheet; with [resetSelection] the caller leaves its select mode. */
    @JvmOverloads
    fun hideSelectBottomSheet(resetSelection: Boolean = true) {
        collapse(R.id.bs_select)
        if (resetSelection) EventBus.getDefault().post(ActionSheetClosedEvent(currentCallerFragment, true))
    }

    fun hideMoreSheet() {
        collapse(R.id.bs_more)
    }

    /** Closes the albums sheet and the select sheet it replaced; the caller leaves its select mode. */
    fun hideAlbumsSheet() {
        collapse(R.id.bs_albums)
        hideSelectBottomSheet()
        findViewById<View>(R.id.v_dim_bg_all_photos).visibility = View.GONE
    }

    private var albumsSheetMoves = false
    private val albumsSheetSelection = ArrayList<MediaData>()

    /** The albums to move ([isMove]) or copy the selection to. */
    fun showAlbumsSheet(selection: ArrayList<MediaData>, isMove: Boolean) {
        albumsSheetMoves = isMove
        albumsSheetSelection.clear()
        albumsSheetSelection.addAll(selection)
        // The select sheet only goes out of sight, so its collapse does not take the dim away.
        findViewById<View>(R.id.bs_select).visibility = View.GONE
        findViewById<TextView>(R.id.tv_title_bs_albums).setText(if (isMove) R.string.move_to_album else R.string.copy_to_album)
        lifecycleScope.launch { getAlbumsToMoveOrCopyCoroutine(mainViewModel) }
        expand(R.id.bs_albums)
    }

    private fun moveOrCopyTo(album: Album) {
        hideAlbumsSheet()
        showLoading()
        val selection = ArrayList(albumsSheetSelection)
        val onDone = CallerFragmentReloadAction(this)
        lifecycleScope.launch(Dispatchers.IO) {
            if (albumsSheetMoves) moveMediaDataCoroutine(selection, album, onDone) else copyMediaDataCoroutine(selection, album, onDone)
        }
    }

    /** The select sheet's hide row: hides the selection, or unhides or recovers it. */
    fun hideOrRecover() {
        if (!hideRowRecovers) {
            MoveToHiddenAction(this).invoke()
            return
        }
        showLoading()
        hideSelectBottomSheet(true)
        mainViewModel.recoverOrUnhideMediaData(ArrayList(selectedMedia), CallerFragmentReloadAction(this))
    }

    fun showBottomBar() {
        findViewById<View>(R.id.ln_bottom_bar).visibility = View.VISIBLE
    }

    fun hideBottomBar() {
        findViewById<View>(R.id.ln_bottom_bar).visibility = View.GONE
    }

    fun showInterstitialAd(fragment: BaseFragment) {
        pendingCallerFragment = fragment
        interstitialAd?.showAd()
    }

    fun showLoading() {
        loadingProgress.show()
    }

    fun hideLoading() {
        loadingProgress.dismiss()
    }

    /** Called as a change of the media starts: the loading HUD shows until the change is done. */
    fun refreshMain() {
        showLoading()
    }

    /** The bottom action dialog: [message], a [positiveTitle] button running [onPositive], and Cancel. */
    fun showDialog(message: String, positiveTitle: String, onPositive: () -> Unit) {
        findViewById<TextView>(R.id.tv_des_bottom_action_dialog).text = message
        findViewById<TextView>(R.id.tv_positive_bottom_action_dialog).text = positiveTitle
        findViewById<View>(R.id.bt_positive_bottom_action_dialog).setOnClickListener {
            hideDialog()
            onPositive()
        }
        findViewById<View>(R.id.cl_content_view_bottom_action_dialog).visibility = View.VISIBLE
    }

    private fun hideDialog() {
        findViewById<View>(R.id.cl_content_view_bottom_action_dialog).visibility = View.GONE
    }

    /** Buys the remove-ads product; the purchase, if any, unlocks the locked features too. */
    fun startPurchaseFlow() {
        billing.launchBillingFlow(this, "remove_ads")
    }

    /** A purchase update goes to the purchase check, which stores it and posts the reload. */
    private val purchasesUpdatedListener = object : i_2 {
        override fun a(billingResult: BillingResult, purchases: List<com.android.mixroot.billingclient.api.Purchase>?) {
            InAppPurchaseChecker(this@MainActivity).a(billingResult)
        }
    }

    /** The reload that the purchase check posts: once ads are removed, the banner and its bar go. */
    @Subscribe
    fun onReload(event: ReloadDataEvent) {
        if (!AppPreferences.sharedPreferences.getBoolean("remove_ads", false)) return
        findViewById<MaxAdView>(R.id.banner_ad_view).stopAutoRefresh()
        ViewUtils.hideAdView(findViewById(R.id.banner_ad_view))
        ViewUtils.hideAdView(findViewById(R.id.remove_ads_banner))
    }

    /** Asks to upgrade for a locked feature; its button starts the purchase. */
    fun showUpgradeDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.upgrade_title)
            .setMessage(R.string.upgrade_description)
            .setPositiveButton(R.string.upgrade_buy) { _, _ -> ExitSelectionModeAltAction(this).invoke() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onPause() {
        isResumed = false
        super.onPause()
    }

    /** Opens the photo detail over the tabs on [media], in the list of that album ([albumId]) or tab. */
    fun openPhotoDetail(media: MediaData, albumId: String?, albumsTabType: AlbumsTabType) {
        val fragment = PhotoDetailFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("photo_detail", media)
            putString("photo_detail_album_name", albumId ?: "")
            putSerializable("albums_tab_type", albumsTabType)
        }
        supportFragmentManager.beginTransaction().replace(R.id.fr_detail_container, fragment).commit()
        // while the detail shows, Back closes it as its own back button does
        onBackPressedDispatcher.addCallback(fragment, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CloseDetailAction(fragment).invoke()
            }
        })
    }

    /**
     * The crop screen's result (request 101) for the photo the detail shows: "revert_image" puts
     * its original back, a cropped image's uri replaces it (its first version kept in "Original
     * items"); then the screens reload.
     */
    @Deprecated("The crop screen is started with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val detail = supportFragmentManager.findFragmentById(R.id.fr_detail_container) as? PhotoDetailFragment
        if (requestCode != 101 || resultCode != RESULT_OK || detail == null) return
        val media = detail.currentMedia
        val result = data?.data ?: return
        val onDone = { hideLoading(); ViewLookup.notifyBus(EventBus.getDefault()) }
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            if (result.toString() == "revert_image") revertPhotoCoroutine(media, onDone)
            else savePhotoToOriginalCoroutine(result, media, onDone, { hideLoading(); showErrorLayout() })
        }
    }

    private fun showErrorLayout() {
        findViewById<View>(R.id.dialog_error).visibility = View.VISIBLE
    }

    /** Closes the photo detail. */
    fun hideDetailFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fr_detail_container) ?: return
        supportFragmentManager.beginTransaction().remove(fragment).commit()
    }
}
