/* Stand-in (stubs/): Play Billing AcknowledgePurchaseParams. */
package g.a.a.a;

public class AcknowledgePurchaseParams {
    /** purchaseToken */
    public String a;
}
