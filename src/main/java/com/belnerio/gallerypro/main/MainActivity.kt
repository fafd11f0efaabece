package com.belnerio.gallerypro.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.belnerio.gallerypro.R
import com.kaopiz.kprogresshud.KProgressHUD

/**
 * The app's one screen: the four tabs in a bottom bar, over them the loading HUD, the bottom action
 * dialog and the error layout that the tab fragments ask for.
 */
class MainActivity : AppCompatActivity() {

    @JvmField
    var isResumed = false

    lateinit var loadingProgress: KProgressHUD

    private val tabContainers = intArrayOf(R.id.fr_for_you_tab, R.id.fr_library_tab, R.id.fr_albums_tab, R.id.fr_setting_tab)
    private val tabButtons = intArrayOf(R.id.bt_tab_for_you, R.id.bt_tab_library, R.id.bt_tab_albums, R.id.bt_tab_setting)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        loadingProgress = KProgressHUD(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel(getString(R.string.please_wait), ContextCompat.getColor(this, R.color.colorWhite))
            .setBackgroundColor(ContextCompat.getColor(this, R.color.colorBottomSheetActionBackgroundDark))
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.1f)
        requireViewById<View>(R.id.dialog_error).setOnClickListener { it.visibility = View.GONE }
        requireViewById<View>(R.id.bt_cancel_bottom_action_dialog).setOnClickListener { hideDialog() }
        setupTabClicks()
        showTab(0)
    }

    private fun setupTabClicks() {
        tabButtons.forEachIndexed { index, id -> requireViewById<View>(id).setOnClickListener { showTab(index) } }
    }

    fun showTab(index: Int) {
        tabContainers.forEachIndexed { i, id -> requireViewById<View>(id).visibility = if (i == index) View.VISIBLE else View.GONE }
        tabButtons.forEachIndexed { i, id ->
            requireViewById<TextView>(id).setTextColor(
                ContextCompat.getColor(this, if (i == index) R.color.generalButtonColor else R.color.colorTabInactive)
            )
        }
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

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onPause() {
        isResumed = false
        super.onPause()
    }
}
