/* Stand-in (stubs/): Play Billing BillingClient. Play Billing (obfuscated g.a.a.a); the stand-in store has no purchases unless a test's own call adds one, so the app stays unpaid. */
package g.a.a.a;

public abstract class BillingClient {
    /** acknowledgePurchase(params, listener) */
    public abstract void a(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    /** isReady() */
    public abstract boolean b();

    /** launchBillingFlow(activity, params) for one in-app product */
    public abstract BillingResult launchBillingFlow(android.app.Activity activity, String productId);

    /** startConnection(listener) */
    public abstract void c(BillingClientStateListener listener);
}
