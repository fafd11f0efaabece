/* Stand-in (stubs/): Play Billing BillingResults, the fixed results. */
package g.a.a.a;

public final class r {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult USER_CANCELED = new BillingResult(1, "User canceled.");
    /** SERVICE_DISCONNECTED */
    public static final BillingResult l = new BillingResult(-1, "Service connection is disconnected.");
    /** DEVELOPER_ERROR */
    public static final BillingResult f = new BillingResult(5, "Invalid SKU type.");
    /** SERVICE_TIMEOUT */
    public static final BillingResult m = new BillingResult(-3, "Timeout communicating with service.");
    /** INTERNAL_ERROR */
    public static final BillingResult j = new BillingResult(6, "An internal error occurred.");

    private r() {
    }
}
