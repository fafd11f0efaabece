package g.e.a;

import com.belnerio.gallerypro.SplashActivity;

import g.a.a.a.AcknowledgePurchaseResponseListener;
import g.a.a.a.BillingResult;

import j.q.c.Intrinsics;

public final class BillingResultLogger implements AcknowledgePurchaseResponseListener {
    public static final BillingResultLogger INSTANCE = new BillingResultLogger();

    @Override 
    public final void a(BillingResult billingResult) {
        int initialState = SplashActivity.initialState;
        Intrinsics.e(billingResult, "billingResult");
        n.a.a.b logger = n.a.a.d;
        String responseCode = String.valueOf(billingResult.a);
        Object[] args = new Object[0];
        logger.e(responseCode, args);
        Intrinsics.d(billingResult.b, "billingResult.debugMessage");
    }
}
