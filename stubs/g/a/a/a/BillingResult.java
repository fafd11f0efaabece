/* Stand-in (stubs/): Play Billing BillingResult. */
package g.a.a.a;

public class BillingResult {
    /** responseCode */
    public final int a;
    /** debugMessage */
    public final String b;

    public BillingResult(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
