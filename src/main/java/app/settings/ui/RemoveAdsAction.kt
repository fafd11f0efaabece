/*
 * A click callback that logs a Sentry breadcrumb, then starts the purchase flow on the hosting
 * MainActivity.
 */
package app.settings.ui

import com.belnerio.gallerypro.main.MainActivity
import io.sentry.Sentry

class RemoveAdsAction(private val repository: SettingsFragment) : () -> Unit {
    override fun invoke() {
        Sentry.addBreadcrumb("Click on Remove Ads")
        (repository.activity as MainActivity).startPurchaseFlow()
    }
}
