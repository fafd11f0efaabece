/*
 * Shared acknowledge-purchase callback that logs the billing result at error level and does
 * nothing else. InAppPurchaseChecker passes INSTANCE each time it acknowledges a purchase.
 */
package g.e.a;

import com.belnerio.gallerypro.SplashActivity;

import g.a.a.a.AcknowledgePurchaseResponseListener;
import g.a.a.a.BillingResult;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class BillingResultLogger implements AcknowledgePurchaseResponseListener {
    public static final BillingResultLogger INSTANCE = new BillingResultLogger();

    @Override 
    public final void a(BillingResult billingResult) {
        int initialState = SplashActivity.initialState;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Timber.Tree logger = Timber.Forest;
        // The value of field a, turned into a string, becomes the whole log message, and no format
        // arguments are passed.
        String responseCode = String.valueOf(billingResult.a);
        Object[] args = new Object[0];
        logger.e(responseCode, args);
        // Field b is only checked for null, which throws if it fails; it is never logged.
        Intrinsics.checkNotNullExpressionValue(billingResult.b, "billingResult.debugMessage");
    }
}
