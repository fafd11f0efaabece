/* Stand-in (stubs/): Play Billing Purchase, under the package name the app uses. */
package com.android.mixroot.billingclient.api;

import g.a.a.a.BillingResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    /** the parsed purchase JSON */
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    /** getPurchaseToken() */
    public String a() {
        return c.optString("purchaseToken", null);
    }

    public void acknowledge() {
        try {
            c.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** PurchasesResult */
    public static class a {
        /** purchasesList */
        public final List<Purchase> a;
        public final BillingResult b;

        public a(BillingResult billingResult, List<Purchase> purchases) {
            b = billingResult;
            a = purchases;
        }
    }
}
