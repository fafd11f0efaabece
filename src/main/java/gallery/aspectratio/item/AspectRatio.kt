package gallery.aspectratio.item

/** Crop ratios, width to height; ASPECT_FREE holds none. */
enum class AspectRatio(val widthRatio: Float, val heightRatio: Float) {
    ASPECT_FREE(Float.NaN, Float.NaN),
    ASPECT_1_1(1f, 1f),
    ASPECT_4_3(4f, 3f),
    ASPECT_3_4(3f, 4f),
    ASPECT_16_9(16f, 9f),
    ASPECT_9_16(9f, 16f),
    ASPECT_3_2(3f, 2f),
    ASPECT_2_3(2f, 3f);

    /** Width over height, or NaN for ASPECT_FREE. */
    val ratio: Float get() = widthRatio / heightRatio
}
