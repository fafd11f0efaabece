/*
 * Closes the detail screen through the hosting MainActivity when run, unless the fragment has
 * already stopped.
 */
package app.photodetail

import com.belnerio.gallerypro.main.MainActivity

class CloseDetailRunnable(private val fragment: PhotoDetailFragment) : Runnable {

    override fun run() {
        with(fragment) {
            if (!isStopped) {
                (activity as MainActivity).hideDetailFragment()
            }
        }
    }
}
