/* Stand-in (stubs/): Play Billing PurchasesUpdatedListener (obfuscated g.a.a.a.i_2). */
package g.a.a.a;

import com.android.mixroot.billingclient.api.Purchase;

import java.util.List;

public interface i_2 {
    /** onPurchasesUpdated */
    void a(BillingResult billingResult, List<Purchase> purchases);
}
