package com.belnerio.gallerypro.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.main.BannerAdListener
import app.main.InterstitialAdListener
import app.main.MainViewModel
import app.media.model.MediaData
import app.selection.request.MediaDataWrapper
import app.library.ui.LibraryFragment
import app.util.path.AlbumsTabType
import app.ui.base.BaseFragment
import app.util.path.AppPreferences
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.belnerio.gallerypro.CustomApplication
import com.belnerio.gallerypro.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.kaopiz.kprogresshud.KProgressHUD
import g.a.a.a.BillingClient
import g.a.a.a.BillingClientImpl
import g.a.a.a.BillingResult
import g.a.a.a.i_2
import org.greenrobot.eventbus.EventBus

/**
 * The app's one screen: the four tabs in a bottom bar, over them the photo detail, the loading HUD,
 * the bottom action dialog and the error layout that the tab fragments ask for.
 */
class MainActivity : AppCompatActivity() {

    @JvmField
    var isResumed = false

    lateinit var loadingProgress: KProgressHUD
    lateinit var mainViewModel: MainViewModel
    lateinit var customApplication: CustomApplication
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @JvmField
    var interstitialAd: MaxInterstitialAd? = null

    /** The fragment that asked for the interstitial; it gets CallerHolder when the ad closes. */
    @JvmField
    var pendingCallerFragment: BaseFragment? = null

    private val billingClient: BillingClient by lazy { BillingClientImpl(null, this, purchasesUpdatedListener) }

    private val tabContainers = intArrayOf(R.id.fr_for_you_tab, R.id.fr_library_tab, R.id.fr_albums_tab, R.id.fr_setting_tab)
    private val tabButtons = intArrayOf(R.id.bt_tab_for_you, R.id.bt_tab_library, R.id.bt_tab_albums, R.id.bt_tab_setting)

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
        requireViewById<View>(R.id.dialog_error).setOnClickListener { it.visibility = View.GONE }
        requireViewById<View>(R.id.bt_cancel_bottom_action_dialog).setOnClickListener { hideDialog() }
        requireViewById<View>(R.id.remove_ads_banner).setOnClickListener { startPurchaseFlow() }
        setupAds()
        setupFragments()
        setupTabClicks()
        showTab(0)
    }

    /** The interstitial and the banner, for users who have not removed ads. */
    private fun setupAds() {
        if (AppPreferences.sharedPreferences.getBoolean("remove_ads", false)) return
        interstitialAd = MaxInterstitialAd(getString(R.string.max_interstitial), this).also {
            it.setListener(InterstitialAdListener(this))
            it.loadAd()
        }
        requireViewById<MaxAdView>(R.id.banner_ad_view).apply {
            setListener(BannerAdListener(this@MainActivity))
            loadAd()
        }
    }

    private fun setupFragments() {
        addTab(R.id.fr_library_tab, LibraryFragment())
    }

    private fun addTab(container: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(container, fragment).commitNow()
    }

    private fun setupTabClicks() {
        tabButtons.forEachIndexed { index, id -> requireViewById<View>(id).setOnClickListener { showTab(index) } }
    }

    fun showTab(index: Int) {
        // INVISIBLE, not GONE: the hidden tabs keep their size, so lists that load meanwhile size their cells
        tabContainers.forEachIndexed { i, id -> requireViewById<View>(id).visibility = if (i == index) View.VISIBLE else View.INVISIBLE }
        tabButtons.forEachIndexed { i, id ->
            requireViewById<TextView>(id).setTextColor(
                ContextCompat.getColor(this, if (i == index) R.color.generalButtonColor else R.color.colorTabInactive)
            )
        }
    }

    /** Opens the Library tab; with [mediaData], its Days list at that item's date. */
    fun showLibraryTab(flag: Boolean, mediaData: MediaData? = null) {
        showTab(1)
        if (mediaData != null) EventBus.getDefault().post(MediaDataWrapper(mediaData))
    }

    fun showBottomBar() {
        requireViewById<View>(R.id.ln_bottom_bar).visibility = View.VISIBLE
    }

    fun hideBottomBar() {
        requireViewById<View>(R.id.ln_bottom_bar).visibility = View.GONE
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
        requireViewById<TextView>(R.id.tv_des_bottom_action_dialog).text = message
        requireViewById<TextView>(R.id.tv_positive_bottom_action_dialog).text = positiveTitle
        requireViewById<View>(R.id.bt_positive_bottom_action_dialog).setOnClickListener {
            hideDialog()
            onPositive()
        }
        requireViewById<View>(R.id.cl_content_view_bottom_action_dialog).visibility = View.VISIBLE
    }

    private fun hideDialog() {
        requireViewById<View>(R.id.cl_content_view_bottom_action_dialog).visibility = View.GONE
    }

    /** Buys the remove-ads product; the purchase, if any, unlocks the locked features too. */
    fun startPurchaseFlow() {
        billingClient.launchBillingFlow(this, "remove_ads")
    }

    private val purchasesUpdatedListener = object : i_2 {
        override fun a(billingResult: BillingResult, purchases: List<com.android.mixroot.billingclient.api.Purchase>?) {
            if (billingResult.a == 0 && !purchases.isNullOrEmpty()) {
                AppPreferences.put("remove_ads", true)
                AppPreferences.put("is_locked_feature", false)
            }
        }
    }

    /** Asks to upgrade for a locked feature; its button starts the purchase. */
    fun showUpgradeDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.upgrade_title)
            .setMessage(R.string.upgrade_description)
            .setPositiveButton(R.string.upgrade_buy) { _, _ -> startPurchaseFlow() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    // written by the photo detail issue
    fun openPhotoDetail(media: MediaData, albumId: String?, albumsTabType: AlbumsTabType) {}

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onPause() {
        isResumed = false
        super.onPause()
    }
}
