/*
 * Starts the host MainActivity's purchase flow when invoked. The cast throws if the fragment has
 * no MainActivity host.
 */
package app.library.ui

import com.belnerio.gallerypro.main.MainActivity

class MainActivityRefreshAction(private val allPhotosFragment: AllPhotosFragment) : () -> Unit {
    override fun invoke() {
        val mainActivity = allPhotosFragment.getActivity() as MainActivity

        mainActivity.startPurchaseFlow()
    }
}
