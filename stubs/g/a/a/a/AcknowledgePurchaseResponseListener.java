/* Stand-in (stubs/): Play Billing AcknowledgePurchaseResponseListener. */
package g.a.a.a;

public interface AcknowledgePurchaseResponseListener {
    /** onAcknowledgePurchaseResponse */
    void a(BillingResult billingResult);
}
