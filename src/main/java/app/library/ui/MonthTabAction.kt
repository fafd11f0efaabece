/*
 * Switches the library screen to its months tab. It logs the tap and returns early while a
 * transition runs. Otherwise it selects the tab and swaps the months fragment in for the fragment
 * named by the current destination tag. When months is already shown, it scrolls that list to its
 * last group instead.
 */
package app.library.ui

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.belnerio.gallerypro.R
import com.belnerio.gallerypro.main.MainActivity
import io.sentry.Sentry

class MonthTabAction (private val libraryFragment: LibraryFragment) : () -> Unit {
    override fun invoke() {
        val hostActivity = libraryFragment.getActivity() as MainActivity
        hostActivity.firebaseAnalytics.logEvent("library_month") {
            param(FirebaseAnalytics.Param.ITEM_ID, "library_month")
        }
        if (libraryFragment.transitioning) return
        libraryFragment.selectTab("library_months_id")
        when (libraryFragment.currentDestinationTag) {
            "library_all_photos_id" -> {
                val fragment = libraryFragment
                // showFragment receives the fragment to bring in first and the one currently shown
                // second.
                fragment.showFragment(fragment.monthsFragment,fragment.allPhotosFragment)
            }
            "library_years_id" -> {
                val fragment = libraryFragment
                fragment.showFragment(fragment.monthsFragment,fragment.yearsFragment)
            }
            "library_months_id" -> {
                val monthsFragment = libraryFragment.monthsFragment
                // Skipped when the list is empty, so the target never becomes -1; with 5 months
                // the list scrolls to position 4.
                if (monthsFragment.mediaByMonths.size != 0) {
                    monthsFragment.view!!.findViewById<RecyclerView>(R.id.rv_library_month)
                        .smoothScrollToPosition(monthsFragment.mediaByMonths.size - 1)
                }
            }
            "library_days_id" -> {
                val fragment = libraryFragment
                fragment.showFragment(fragment.monthsFragment,fragment.daysFragment)
            }
        }
        Sentry.addBreadcrumb("Show Library Tab Month")
    }
}
