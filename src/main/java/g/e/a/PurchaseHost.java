package g.e.a;

import g.a.a.a.BillingClient;

/** An activity whose billing client the purchase check queries. */
public interface PurchaseHost {
    BillingClient getBillingClient();
}
