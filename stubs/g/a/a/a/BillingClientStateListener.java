/* Stand-in (stubs/): Play Billing BillingClientStateListener. */
package g.a.a.a;

public interface BillingClientStateListener {
    /** onBillingSetupFinished */
    void a(BillingResult billingResult);

    /** onBillingServiceDisconnected */
    void b();
}
