/*
 * Switches the library screen to its days tab, in the same way as the all, months and years tab
 * actions. Each tap is logged, then skipped during a transition. Otherwise the tab is selected and
 * the days fragment replaces whichever fragment the current destination tag names. If days is
 * already shown, its list scrolls to the end instead.
 */
package app.library.ui

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.belnerio.gallerypro.R
import com.belnerio.gallerypro.main.MainActivity
import io.sentry.Sentry

class DayTabAction (private val libraryFragment: LibraryFragment) : () -> Unit {

    override fun invoke() {
        val hostActivity = libraryFragment.getActivity() as MainActivity

        hostActivity.firebaseAnalytics.logEvent("library_day") {
            param(FirebaseAnalytics.Param.ITEM_ID, "library_day")
        }

        if (libraryFragment.transitioning) return
        libraryFragment.selectTab("library_days_id")

        when (libraryFragment.currentDestinationTag) {
            "library_all_photos_id" -> {
                val fragment = libraryFragment
                fragment.showFragment(fragment.daysFragment,fragment.allPhotosFragment)

            }
            "library_years_id" -> {
                val fragment = libraryFragment
                fragment.showFragment(fragment.daysFragment,fragment.yearsFragment)
            }

            "library_months_id" -> {
                val fragment = libraryFragment
                fragment.showFragment(fragment.daysFragment,fragment.monthsFragment)
            }

            "library_days_id" -> {
                val daysFragment = libraryFragment.daysFragment

                // The empty check keeps the scroll target from becoming -1; with 12 day groups the
                // list scrolls to position 11.
                if (daysFragment.mediaByDays.size != 0) {
                    daysFragment.view!!.findViewById<RecyclerView>(R.id.rv_library_day)
                        .smoothScrollToPosition(daysFragment.mediaByDays.size - 1)
                }
            }
        }
        Sentry.addBreadcrumb("Show Library Tab Day")
    }
}
