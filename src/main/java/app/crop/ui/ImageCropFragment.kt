/*
 * Shows an image crop screen and returns its result to the host. onCreate reads a CropRequest from
 * the arguments into ImageCropViewModel, and onCreateView applies its theme and aspect-ratio
 * exclusions to the crop view and ratio list. onCreateView also wires the flip, quarter-turn,
 * doodle, UCrop rotation and revert actions. The Done and revert-confirm buttons store a
 * CropAction in exitReason and go through showAdThenFinish to finishCrop, which branches on that
 * value; Cancel calls onFinished directly. onViewCreated builds the loading HUD and the revert
 * dialog handlers, so finishCrop and onStop depend on it having run first.
 */
package app.crop.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import gallery.aspectratio.gone
import gallery.aspectratio.safeClickListener
import gallery.aspectratio.visible
import gallery.aspectratio.item.AspectRatio
import com.belnerio.gallerypro.crop.model.CropRequest
import com.belnerio.gallerypro.crop.model.CroppyTheme
import app.crop.util.binding.ViewBindingDelegate
import app.crop.util.file.FileExtension
import app.util.path.AppPreferences
import app.drawing.fragment.BrushFragment
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.belnerio.gallerypro.CustomApplication
import com.belnerio.gallerypro.R
import com.belnerio.gallerypro.crop.main.CroppyActivity
import app.databinding.FragmentImageCropBinding
import com.kaopiz.kprogresshud.KProgressHUD
import com.yalantis.ucrop.UCrop
import timber.log.Timber
import java.io.File

class ImageCropFragment : Fragment() {
    val binding: FragmentImageCropBinding by ViewBindingDelegate(R.layout.fragment_image_crop)

    private lateinit var viewModel: ImageCropViewModel

    /**
     * Set by the host: it receives the cropped data when the user presses Done. onFinished is used
     * when the user cancels.
     */
    var onCropComplete: ((CroppedBitmapData) -> Unit)? = null
    var onFinished: (() -> Unit)? = null
    private lateinit var loadingProgress: KProgressHUD
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var customApplication: CustomApplication
    private var interstitialAd: MaxInterstitialAd? = null

    /**
     * Starts as None, so finishCrop does nothing until a button has stored a reason.
     */
    private var exitReason: CropAction = CropAction.None

    /**
     * Dispatches on exitReason, which must be set before this is called. Done needs
     * loadingProgress, which onViewCreated creates.
     */
    fun finishCrop() {
        when (exitReason) {
            CropAction.Done -> {
                loadingProgress.show()
                onCropComplete?.invoke(binding.cropView.getCroppedData())
            }
            CropAction.Cancel -> {
                onFinished?.invoke()
            }
            CropAction.Revert -> {
                // The result carries the marker Uri "revert_image" as its data with RESULT_OK. The
                // cast needs the host to be a CroppyActivity. overridePendingTransition(0, 0)
                // after finish removes the exit animation.
                val finishIntent: Intent = Intent()
                finishIntent.setData(Uri.parse("revert_image"))
                val activity = (activity as CroppyActivity)
                activity.setResult(Activity.RESULT_OK, finishIntent)
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
            else -> {
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they stop receiving updates when the
        // view is destroyed, not the fragment.
        viewModel.cropState.observe(viewLifecycleOwner, CropStateObserver(this))
        viewModel.cropBitmap.observe(viewLifecycleOwner, CropBitmapObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful UCrop result is handled. Any other request code or a cancelled result
        // leaves the image unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                val resultUri = data?.let { UCrop.getOutput(it) }
                Timber.e("ROTATE URI: ${resultUri}")

                // The UCrop output file becomes the new source. The stored request's uri is
                // updated too, and the request is set on the view model again so that later reads
                // use the rotated image.
                resultUri?.let {
                    viewModel.setSourceUri(it)
                    val cropBundleData = viewModel.cropRequest
                    cropBundleData?.updateUri(it)
                    cropBundleData?.let {
                        viewModel.setCropRequest(it)

                    }

                }

            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ImageCropViewModel::class.java]
        // Without an argument, a placeholder request is used: Uri.EMPTY, -1, no aspect ratios, a
        // blue theme and false.
        val request: CropRequest = arguments?.getParcelable(Companion.KEY_BUNDLE_CROP_REQUEST)
            ?: CropRequest(
                Uri.EMPTY,
                -1,
                arrayListOf(),
                CroppyTheme(com.belnerio.gallerypro.R.color.blue),
                false
            )
        viewModel.setCropRequest(request)
        firebaseAnalytics = Firebase.analytics
        customApplication = (this.requireActivity().application as CustomApplication)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.cropRequest?.let {
            binding.cropView.setTheme(it.theme)
            binding.aspectRatiosList.setActiveColor(it.theme.color)
            // The request's aspect ratios are the ones removed from the picker, not the ones
            // offered.
            binding.aspectRatiosList.excludeAspectRatios(*it.aspectRatios.toTypedArray())
        }

        // Keeps the crop view and view model on the same ratio whenever the user picks one.
        binding.aspectRatiosList.setItemSelectedListener { aspectRatioItemViewState ->
            binding.cropView.setAspectRatio(aspectRatioItemViewState.aspectRatioItem.aspectRatio)
            viewModel.setAspectRatio(aspectRatioItemViewState.aspectRatioItem.aspectRatio)
        }

        binding.tvCancel.safeClickListener {
            exitReason = CropAction.Cancel
            onFinished?.invoke()
        }

        binding.tvDone.safeClickListener {
            exitReason = CropAction.Done
            showAdThenFinish()
        }

        // The doodle screen gets the current image uri as a string under "source_uri". It is added
        // as a child fragment on the back stack, so Back removes it.
        binding.btDoodle.safeClickListener {
            val uri = viewModel.imageUri
            val bundle = Bundle()
            bundle.putString("source_uri", uri.toString())
            val brushFragment = BrushFragment()
            brushFragment.arguments = bundle
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, brushFragment, null)
                .addToBackStack(null)
                .commit()
        }

        binding.btRotation.safeClickListener {
            if (activity != null) {
                val rooturi =
                    viewModel.imageUri
                // The current time in milliseconds makes each output name distinct. createTempFile
                // adds its own random part between "img" and this suffix.
                val fileName = System.currentTimeMillis().toString()
                val outputDir = requireActivity().cacheDir
                val destinationFile = File.createTempFile(
                    "img",
                    fileName + FileExtension.PNG.fileExtensionName,
                    outputDir
                )
                // Free-style cropping is on and the grid has zero rows and columns. The result is
                // capped at 2048x2048. Because the UCrop activity is started with this fragment,
                // its result comes back through onActivityResult.
                val options = UCrop.Options().apply {
                    setFreeStyleCropEnabled(true)
                    setCropGridRowCount(0)
                    setCropGridColumnCount(0)
                }
                UCrop.of(
                    rooturi ?: Uri.EMPTY,
                    Uri.fromFile(destinationFile)
                ).withMaxResultSize(2048, 2048).withOptions(options).start(
                    requireContext(), this
                )
            }
        }


        // Reuses the delete-photo dialog layout and replaces its title and description with the
        // revert strings before showing it.
        binding.btRevert.safeClickListener {
            requireView().findViewById<TextView>(R.id.bt_delete_dialog_delete_photo)
                .setText(getString(R.string.revert_photo_title))
            requireView().findViewById<TextView>(R.id.tv_des_dialog_delete_photo)
                .setText(getString(R.string.revert_photo_description))

            // The backdrop fades to full alpha over 200 ms.
            requireView().findViewById<View>(R.id.cl_opaque_view_dialog_delete_photo)
                .visible()
            requireView().findViewById<ConstraintLayout>(R.id.cl_opaque_view_dialog_delete_photo)
                .animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(NoopAnimatorListener())

            requireView().findViewById<View>(R.id.cl_bottom_view_dialog_delete_photo)
                .visible()
            // The sheet is first moved down by its own height, off its resting place. It then
            // slides back to 0 with deceleration, so it rises from the bottom.
            requireView().findViewById<ConstraintLayout>(R.id.cl_bottom_view_dialog_delete_photo)
                .translationY =
                requireView().findViewById<ConstraintLayout>(R.id.cl_bottom_view_dialog_delete_photo).height.toFloat()
            requireView().findViewById<ConstraintLayout>(R.id.cl_bottom_view_dialog_delete_photo)
                .animate()
                .translationY(0f)
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .setListener(NoopAnimatorListenerAlt())
        }

        binding.btFlipX.safeClickListener {
            // Mirrors horizontally around the bitmap's centre. For a 400x300 bitmap the pivot is
            // (200,150), so a pixel at x=50 ends up at x=350.
            val matrix = binding.cropView.bitmapMatrix
            matrix.postScale(
                -1f, 1f,
                binding.cropView.bitmap!!.width / 2f,
                binding.cropView.bitmap!!.height / 2f
            )
            // A new bitmap is built from the current one through bitmapMatrix with filtering on.
            // It replaces the shown bitmap, and invalidate redraws it.
            binding.cropView.bitmap =
                Bitmap.createBitmap(
                    binding.cropView.bitmap!!,
                    0,
                    0,
                    binding.cropView.bitmap!!.width,
                    binding.cropView.bitmap!!.height,
                    binding.cropView.bitmapMatrix,
                    true
                )
            binding.cropView.invalidate()
        }
        binding.btRotate.safeClickListener {
            // The ratio is reset to free before turning the image, because a quarter turn swaps
            // the bitmap's width and height. The picker is moved back to its first item and
            // scrolled there to match.
            viewModel.setAspectRatio(AspectRatio.ASPECT_FREE)
            binding.aspectRatiosList.selectItem(0)
            binding.aspectRatiosList.adapter?.notifyDataSetChanged()
            binding.aspectRatiosList.smoothScrollToPosition(0)
            binding.cropView.bitmapMatrix.postRotate(-90f)
            binding.cropView.setBitmap(
                Bitmap.createBitmap(
                    binding.cropView.bitmap!!,
                    0,
                    0,
                    binding.cropView.bitmap!!.width,
                    binding.cropView.bitmap!!.height,
                    binding.cropView.bitmapMatrix,
                    true
                )
            )

            binding.cropView.setAspectRatio(AspectRatio.ASPECT_FREE)

            binding.cropView.invalidate()
        }

        // Pushes the crop size in original-bitmap terms to the view model when the view first sets
        // up and after every later change to the crop rectangle.
        binding.cropView.setOnInitialized {
            viewModel.setCropSizeOriginal(binding.cropView.getCropSizeOriginal())
        }

        binding.cropView.setObserveCropRectOnOriginalBitmapChanged {
            viewModel.setCropSizeOriginal(binding.cropView.getCropSizeOriginal())
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Selects the first ratio item on every resume, including a return from UCrop or the
        // doodle screen.
        binding.aspectRatiosList.selectItem(0)
    }

    override fun onStop() {
        super.onStop()
        // Hides the HUD that Done shows, so it does not stay up once the screen leaves the
        // foreground.
        loadingProgress.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The HUD can be cancelled, spins indefinitely and dims the background by 0.1. It is only
        // assigned here, so loadingProgress is not ready before onViewCreated.
        val progressBar = KProgressHUD(requireActivity())
        progressBar.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        progressBar.setLabel("Please wait", ContextCompat.getColor(requireContext(), R.color.colorWhite))
        progressBar.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.colorBottomSheetActionBackgroundDark)
        )
        progressBar.setSpinnerColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        progressBar.setCancellable(true)
        progressBar.setAnimationSpeed(2)
        progressBar.setDimAmount(0.1f)
        loadingProgress = progressBar
        // The revert button is shown only when the request says revert is available. A null
        // request hides it.
        if (viewModel.cropRequest?.isRevertAvailable() == true) {
            requireView().findViewById<View>(R.id.bt_revert)
                .visible()
        } else {
            requireView().findViewById<View>(R.id.bt_revert)
                .gone()
        }

        // Both the cancel button and a tap on the backdrop close the dialog without changing
        // exitReason.
        requireView().findViewById<View>(R.id.bt_cancel_dialog_delete_photo)
            .safeClickListener {
                hideRevertDialog()
            }

        // Confirming the dialog is the only path that sets Revert.
        requireView().findViewById<View>(R.id.bt_delete_dialog_delete_photo)
            .safeClickListener {
                exitReason = CropAction.Revert
                showAdThenFinish()
            }

        requireView().findViewById<View>(R.id.cl_opaque_view_dialog_delete_photo)
            .safeClickListener {
                hideRevertDialog()
            }

        // The remove-ads flag is read, but ads stay off whatever it holds.
        AppPreferences.sharedPreferences.getBoolean("remove_ads", false)
        val removeAds = true
        if (!removeAds) {
            interstitialAd = MaxInterstitialAd(
                getString(R.string.max_interstitial),
                requireActivity()
            )
            interstitialAd?.setListener(MaxInterstitialListener(this))
        }
    }

    /**
     * Only the Done and revert-confirm paths call this. When no ad is shown, finishCrop runs at
     * once with the stored exitReason.
     */
    private fun showAdThenFinish() {
        // The remove-ads flag is read, but ads stay off whatever it holds.
        AppPreferences.sharedPreferences.getBoolean("remove_ads", false)
        val removeAds = true
        if (!removeAds && customApplication.intersAdReady) {
            val mInterstitialAd = interstitialAd
            // An ad that was never created or is not yet loaded does not block the exit.
            if (mInterstitialAd == null || !mInterstitialAd.isReady) {
                finishCrop()
                return
            }
            interstitialAd?.showAd()
        } else finishCrop()
    }

    /**
     * Reverses the show animation over the same 200 ms. The backdrop fades to 0 and the sheet
     * accelerates down by its own height. The listeners receive this fragment.
     */
    private fun hideRevertDialog() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_opaque_view_dialog_delete_photo)
            .animate()
            .alpha(0f)
            .setDuration(200)
            .setListener(DeleteTopViewAnimListener(this))
        requireView().findViewById<ConstraintLayout>(R.id.cl_bottom_view_dialog_delete_photo)
            .animate()
            .translationY(requireView().findViewById<ConstraintLayout>(R.id.cl_bottom_view_dialog_delete_photo).height.toFloat())
            .setDuration(200)
            .setInterpolator(
                AccelerateInterpolator()
            )
            .setListener(DeleteBottomViewAnimListener(this))
    }

    companion object {
        const val KEY_BUNDLE_CROP_REQUEST = "KEY_BUNDLE_CROP_REQUEST"
    }
}
