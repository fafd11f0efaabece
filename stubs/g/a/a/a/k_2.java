/* Stand-in (stubs/): the queryPurchases task of Play Billing (obfuscated g.a.a.a.k_2): the stand-in store's purchases of that type. */
package g.a.a.a;

import com.android.mixroot.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class k_2 implements Callable<Purchase.a> {
    public k_2(BillingClientImpl client, String skuType) {
    }

    @Override
    public Purchase.a call() {
        synchronized (BillingClientImpl.owned) {
            return new Purchase.a(r.OK, new ArrayList<>(BillingClientImpl.owned));
        }
    }
}
