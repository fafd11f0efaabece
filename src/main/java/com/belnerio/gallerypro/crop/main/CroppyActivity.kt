/*
 * Hosts the crop fragment for one crop request and turns its outcome into this activity's result.
 * On first creation it reads the CropRequest from the launching intent and passes it to a new
 * ImageCropFragment in the container; after recreation the restored fragment is kept. Its
 * callbacks are attached in setUpFragment. A crop with a bitmap is saved to a cache file through
 * the fragment's view model before RESULT_OK carries the uri, while a null bitmap or onFinished
 * ends with RESULT_CANCELED.
 */
package com.belnerio.gallerypro.crop.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callback.BitmapReceiver
import app.crop.ui.ImageCropFragment
import app.crop.ui.ImageCropViewModel
import app.databinding.FrameBinding
import com.belnerio.gallerypro.R
import com.belnerio.gallerypro.crop.model.CropRequest

/**
 * The crop screen. It shows ImageCropFragment for the request it is started with (extra
 * KEY_CROP_REQUEST) and answers RESULT_OK with the saved crop's uri, or RESULT_CANCELED on cancel.
 * The doodle screen's result comes back through [receive].
 */
class CroppyActivity : AppCompatActivity(), BitmapReceiver {
    private lateinit var binding: FrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_croppy, null, false)
        setContentView(binding.root)
        // Only on first creation, since the fragment manager restores the fragment after
        // recreation and adding it again would stack a second one in the container.
        if (savedInstanceState == null) {
            val request = intent.getParcelableExtra<CropRequest>(KEY_CROP_REQUEST)
            val fragment = ImageCropFragment()
            fragment.arguments = Bundle().apply { putParcelable(ImageCropFragment.KEY_BUNDLE_CROP_REQUEST, request) }
            // commitNow, not commit, so the fragment is already attached when setUpFragment looks
            // it up by container id.
            supportFragmentManager.beginTransaction().add(R.id.container_croppy, fragment).commitNow()
        }
        // Runs on every creation, because a recreated fragment is a new instance whose callbacks
        // start unset.
        setUpFragment()
    }

    private val cropFragment: ImageCropFragment?
        get() = supportFragmentManager.findFragmentById(R.id.container_croppy) as? ImageCropFragment

    private fun setUpFragment() {
        val fragment = cropFragment ?: return
        fragment.onCropComplete = { data ->
            val bitmap = data.croppedBitmap
            if (bitmap == null) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            } else {
                val viewModel = ViewModelProvider(fragment)[ImageCropViewModel::class.java]
                // The result is set only inside the save's callback, where cropUri is read, so the
                // activity does not finish before the file is written.
                viewModel.saveBitmapToCacheFile(this, bitmap) {
                    setResult(Activity.RESULT_OK, Intent().setData(viewModel.cropUri))
                    finish()
                }
            }
        }
        fragment.onFinished = {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /** The doodle screen's bitmap becomes the crop view's image. */
    override fun receive(bitmap: Bitmap) {
        cropFragment?.binding?.cropView?.setBitmap(bitmap)
    }

    companion object {
        const val KEY_CROP_REQUEST = "KEY_CROP_REQUEST"
    }
}
