/*
 * Keeps the crop screen's request, source image and view state, and loads the image for it.
 * setCropRequest publishes a view state first, then decodes the source uri on an io thread,
 * handing the result to ViewModelResultConsumer on the main thread and any error to
 * ViewUtils.logError. The ratio and size setters copy the current state with one field changed, so
 * they need setCropRequest to have run first. Saving is handed to SaveBitmapToCacheFile through
 * ViewUtils.launch with the IO dispatcher, and onCleared disposes any load still pending.
 */
package app.crop.ui

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.graphics.RectF
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.crop.input.SizeInputData
import app.crop.model.result.CropResult
import app.crop.state.CropFragmentViewState
import com.belnerio.gallerypro.crop.model.CropRequest
import gallery.aspectratio.ViewUtils
import gallery.aspectratio.item.AspectRatio
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers

/**
 * The crop screen's state: the request, the image it loads (cropBitmap), the chosen ratio and
 * crop size (cropState), and the uri of the last saved crop.
 */
class ImageCropViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the image-load subscription so onCleared can dispose it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Private and mutable, so only this class publishes view states; observers read it through
     * cropState.
     */
    private val cropStateLiveData = MutableLiveData<CropFragmentViewState>()
    val cropState: LiveData<CropFragmentViewState> get() = cropStateLiveData

    /**
     * Public and mutable, unlike the state holder, so code outside this class can post a loaded
     * image; cropBitmap is the read-only view of it.
     */
    @JvmField
    val cropResultLiveData = MutableLiveData<CropResult>()
    val cropBitmap: LiveData<CropResult> get() = cropResultLiveData

    var cropRequest: CropRequest? = null
        private set
    var imageUri: Uri? = null
        private set
    var cropUri: Uri? = null
        private set

    /** Takes the request and loads its image off the main thread into cropBitmap. */
    fun setCropRequest(request: CropRequest) {
        cropRequest = request
        imageUri = request.sourceUri
        // Aspect ratio and crop size carry over from any earlier state; on the first request they
        // start as ASPECT_FREE and null.
        cropStateLiveData.value = CropFragmentViewState(
            request.theme,
            cropStateLiveData.value?.aspectRatio ?: AspectRatio.ASPECT_FREE,
            cropStateLiveData.value?.sizeInputData
        )
        val uri = request.sourceUri
        // An empty uri still updates the state but starts no load, so cropBitmap keeps whatever it
        // held before.
        if (uri == Uri.EMPTY) return
        disposables.add(
            Single.fromCallable { CropResult(loadBitmap(uri)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelResultConsumer(this), { ViewUtils.logError(it) })
        )
    }

    /**
     * Opens the stream three times: once to read only the bounds, once to decode, once to read the
     * EXIF orientation.
     */
    private fun loadBitmap(uri: Uri): Bitmap {
        val resolver = getApplication<Application>().contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Doubles the sample while halving again would still leave a side of at least MAX_SIZE.
        // For 10000x3000: 10000/2 = 5000 is at least 4096, so sample becomes 2; then 10000/4 =
        // 2500 and 3000/4 = 750 are both below, so it stops at 2 and decodes about 5000x1500.
        while (bounds.outWidth / (sample * 2) >= MAX_SIZE || bounds.outHeight / (sample * 2) >= MAX_SIZE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        // A null decode throws here, and inside fromCallable that exception reaches the error
        // handler given in setCropRequest.
        val bitmap = resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IllegalArgumentException("Not an image: $uri")
        // Turned upright from its EXIF orientation, as the drawing screen does.
        val degrees = when (resolver.openInputStream(uri)!!.use { ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) }) {
            // Only these three rotations are handled; any other value, including flips and the
            // default 0, returns the decoded bitmap unchanged.
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        // A 90 or 270 degree turn swaps width and height; filter true smooths the rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)
    }

    /**
     * Changes only imageUri; cropRequest and the loaded bitmap stay as they were.
     */
    fun setSourceUri(uri: Uri) {
        imageUri = uri
    }

    fun setAspectRatio(aspectRatio: AspectRatio) {
        // With no state yet the new ratio is dropped, not kept for later.
        val state = cropStateLiveData.value ?: return
        cropStateLiveData.value = CropFragmentViewState(state.croppyTheme, aspectRatio, state.sizeInputData)
    }

    /** The crop rectangle on the original bitmap. */
    fun setCropSizeOriginal(rect: RectF) {
        // Only width and height are kept; the rectangle's position is dropped, and with no state
        // yet nothing is stored.
        val state = cropStateLiveData.value ?: return
        cropStateLiveData.value =
            CropFragmentViewState(state.croppyTheme, state.aspectRatio, SizeInputData(rect.width(), rect.height()))
    }

    /**
     * Only records the uri; nothing here writes a file.
     */
    fun setCropUri(uri: Uri) {
        cropUri = uri
    }

    /** Writes [bitmap] into the cache folder (cropUri), then runs [onSaved] on the main thread. */
    fun saveBitmapToCacheFile(activity: Activity, bitmap: Bitmap, onSaved: () -> Unit = EmptyCallback.INSTANCE) {
        // Returns at once; the write and the onSaved call are left to SaveBitmapToCacheFile, which
        // is given the activity and this view model.
        ViewUtils.launch(
            ViewUtils.scope(Dispatchers.IO), null, null,
            SaveBitmapToCacheFile(activity, this, bitmap, onSaved, null), 3, null
        )
    }

    /**
     * Disposing stops a pending load from delivering its result after the view model is gone.
     */
    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        /**
         * Side length, in pixels, that loadBitmap uses to pick a power-of-two sample size.
         */
        private const val MAX_SIZE = 4096
    }
}
