/*
 * Switches the library screen to its all-photos tab. A tap is logged to Firebase Analytics and
 * dropped while the library fragment is transitioning. Otherwise it selects the tab and branches
 * on the tag of the destination now shown: if that tab is already shown, its list scrolls to the
 * last item, and the other three known tags swap fragments. An unknown tag leads to nothing
 * besides the closing Sentry breadcrumb.
 */
package app.library.ui

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.belnerio.gallerypro.R
import com.belnerio.gallerypro.main.MainActivity
import io.sentry.Sentry

class AllTabAction(private val libraryFragment: LibraryFragment) : () -> Unit {
    override fun invoke() {
        val mainActivity = libraryFragment.getActivity() as MainActivity
        mainActivity.firebaseAnalytics.logEvent("library_all") {
            param(FirebaseAnalytics.Param.ITEM_ID, "library_all")
        }

        // The event is logged before this check, so taps during a transition are still counted.
        if (libraryFragment.transitioning) return
        libraryFragment.selectTab("library_all_photos_id")

        when (libraryFragment.currentDestinationTag) {
            "library_all_photos_id" -> {
                val allPhotosFragment = libraryFragment.allPhotosFragment

                if (allPhotosFragment.mediaList.size != 0) {
                    allPhotosFragment.view!!.findViewById<RecyclerView>(R.id.rv_library_all_photos)
                        .smoothScrollToPosition(allPhotosFragment.mediaList.size - 1)
                }
            }
            "library_years_id" -> {
                val fragment = libraryFragment
                fragment.showFragment(fragment.allPhotosFragment,fragment.yearsFragment)
            }
            "library_months_id" -> {
                val fragment = libraryFragment
                fragment.showFragment(fragment.allPhotosFragment,fragment.monthsFragment)
            }
            "library_days_id" -> {
                val fragment = libraryFragment
                fragment.showFragment(fragment.allPhotosFragment,fragment.daysFragment)
            }
        }
        Sentry.addBreadcrumb("Show Library Tab All")
    }
}
