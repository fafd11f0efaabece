package app.callback

import android.graphics.Bitmap

/** Takes a bitmap made by a child screen (the doodle screen's result). */
interface BitmapReceiver {
    fun receive(bitmap: Bitmap)
}
