package app.crop.input

/** The crop rectangle's size on the original bitmap, in pixels. */
data class SizeInputData(val width: Float, val height: Float)
