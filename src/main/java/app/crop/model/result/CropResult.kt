package app.crop.model.result

import android.graphics.Bitmap

/** The bitmap loaded for the crop screen. */
data class CropResult(@JvmField val bitmap: Bitmap)
