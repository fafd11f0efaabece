/*
 * Handles the billing client's setup callback. It queries owned in-app purchases, acknowledges any
 * that are explicitly unacknowledged, and syncs the remove_ads and is_locked_feature preferences
 * to whether any purchase exists. When the stored flag differs, both flags are committed and the
 * default EventBus is handed to ViewLookup.notifyBus. The PurchaseHost must already hold a billing
 * client and AppPreferences must be initialized; otherwise UninitializedPropertyAccessException is
 * thrown. Method b only logs this listener.
 */
package g.e.a;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.mixroot.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zza;

import g.a.a.a.AcknowledgePurchaseParams;
import g.a.a.a.BillingClient;
import g.a.a.a.BillingClientImpl;
import g.a.a.a.BillingClientStateListener;
import g.a.a.a.BillingResult;

import app.util.path.AppPreferences;

import common.helpers.ViewLookup;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class InAppPurchaseChecker implements BillingClientStateListener {
    /**
     * Supplies the billing client both for the purchase query and for each acknowledgement.
     */
    public final PurchaseHost activity;

    public InAppPurchaseChecker(PurchaseHost host) {
        this.activity = host;
    }

    @Override 
    public void a(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only a result whose field a is 0 goes on; any other value returns without querying or
        // touching preferences.
        if (billingResult.a == 0) {
            BillingClient billingClient = this.activity.getBillingClient();
            if (billingClient != null) {
                BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
                Purchase.a purchasesInApp;
                // Each branch either runs the query or builds a substitute Purchase.a from a
                // g.a.a.a.r constant and null, one constant per failure case.
                if (!billingClientImpl.b()) {
                    purchasesInApp = new Purchase.a(g.a.a.a.r.l, null);
                } else if (TextUtils.isEmpty("inapp")) {
                    zza.zzb("BillingClient", "Please provide a valid SKU type.");
                    purchasesInApp = new Purchase.a(g.a.a.a.r.f, null);
                } else {
                    // get blocks this callback's thread for at most 5000 ms while the inapp query
                    // submitted through f completes.
                    Future future = billingClientImpl.f(new g.a.a.a.k_2(billingClientImpl, "inapp"), 5000L, null);
                    try {
                        purchasesInApp = (Purchase.a) future.get(5000L, TimeUnit.MILLISECONDS);
                    } catch (TimeoutException | CancellationException e) {
                        // A timeout or cancellation of the wait lands here. Any other exception
                        // takes the next catch with a different constant, so no failure escapes
                        // the callback.
                        purchasesInApp = new Purchase.a(g.a.a.a.r.m, null);
                    } catch (Exception e) {
                        purchasesInApp = new Purchase.a(g.a.a.a.r.j, null);
                    }
                }
                Intrinsics.checkNotNullExpressionValue(purchasesInApp, "billingClient.queryPurchases(BillingClient.SkuType.INAPP)");
                // Ends true only when the list is non-null and non-empty and the loop below visits
                // every purchase without throwing.
                boolean hasPurchases = false;
                Timber.Tree logger = Timber.Forest;
                // Intrinsics.stringPlus tolerates null, so a null list logs as "purchasesInApp:
                // null".
                logger.e(Intrinsics.stringPlus("purchasesInApp: ", purchasesInApp.a), new Object[0]);
                SharedPreferences preferences = AppPreferences.sharedPreferences;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // The previously stored flag, compared below so that preferences and the bus are
                // touched only when ownership changed.
                boolean removeAds = preferences.getBoolean("remove_ads", false);
                List<Purchase> list = purchasesInApp.a;
                if (list != null) {
                    Intrinsics.checkNotNull(list);
                    Intrinsics.checkNotNullExpressionValue(list, "purchasesInApp.purchasesList!!");
                    if (!list.isEmpty()) {
                        Iterator<Purchase> it = purchasesInApp.a.iterator();
                        // The only exit is the hasNext check, which sets hasPurchases after the
                        // last purchase has been handled.
                        while (true) {
                            if (!it.hasNext()) {
                                hasPurchases = true;
                                break;
                            }
                            Purchase next = it.next();
                            // optBoolean defaults to true, so an entry with no acknowledged key is
                            // left alone; only an explicit false triggers acknowledgement.
                            if (!next.c.optBoolean("acknowledged", true)) {
                                PurchaseHost host = this.activity;
                                Intrinsics.checkNotNullExpressionValue(next, "purchase");
                                Objects.requireNonNull(host);
                                String purchaseToken = next.a();
                                // A null token throws IllegalArgumentException out of the
                                // callback. That skips the preference sync for this run, even for
                                // purchases already handled.
                                if (purchaseToken != null) {
                                    AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
                                    params.a = purchaseToken;
                                    Intrinsics.checkNotNullExpressionValue(params, "newBuilder()\n            .setPurchaseToken(purchase.purchaseToken)\n            .build()");
                                    BillingClient billingClient2 = host.getBillingClient();
                                    if (billingClient2 != null) {
                                        // The outcome goes to BillingResultLogger, which only logs
                                        // it, and hasPurchases does not depend on it.
                                        billingClient2.a(params, BillingResultLogger.INSTANCE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                        throw null;
                                    }
                                } else {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                            }
                        }
                    }
                }
                // Example: stored remove_ads false plus one owned purchase gives hasPurchases
                // true, so remove_ads becomes true and is_locked_feature false. When the two
                // already match, nothing is written or posted.
                if (hasPurchases != removeAds) {
                    Intrinsics.checkNotNullParameter("remove_ads", "key");
                    SharedPreferences removeAdsPreferences = AppPreferences.sharedPreferences;
                    if (removeAdsPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = removeAdsPreferences.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
                    editor.putBoolean("remove_ads", hasPurchases);
                    // commit writes synchronously, so remove_ads is persisted before
                    // is_locked_feature is written and the bus is reached.
                    editor.commit();
                    // After a change, is_locked_feature always holds the inverse of remove_ads.
                    boolean lockedFeature = !hasPurchases;
                    Intrinsics.checkNotNullParameter("is_locked_feature", "key");
                    SharedPreferences lockedFeaturePreferences = AppPreferences.sharedPreferences;
                    if (lockedFeaturePreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor2 = lockedFeaturePreferences.edit();
                    Intrinsics.checkNotNullExpressionValue(editor2, "sharedPreferences.edit()");
                    editor2.putBoolean("is_locked_feature", lockedFeature);
                    editor2.commit();
                    // Runs only after both commits, so whatever it triggers can read both new
                    // values.
                    ViewLookup.notifyBus(EventBus.getDefault());
                    return;
                }
                return;
            }
            // Reached when the host has not created its billing client.
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
    }

    @Override 
    public void b() {
        // The other listener callback logs this object's toString at error level and nothing more.
        Timber.Tree logger = Timber.Forest;
        logger.e(toString(), new Object[0]);
    }
}
