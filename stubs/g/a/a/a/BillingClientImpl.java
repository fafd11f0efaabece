/* Stand-in (stubs/): Play Billing BillingClientImpl. Play Billing (obfuscated g.a.a.a); the stand-in store has no purchases unless a test's own call adds one, so the app stays unpaid. */
package g.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.mixroot.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {
    /** The purchases the stand-in store holds for this user: none, unless a test's own call adds one. */
    public static final List<Purchase> owned = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final i_2 purchasesUpdatedListener;
    private boolean ready;

    public BillingClientImpl(Object unused, Context context, i_2 listener) {
        purchasesUpdatedListener = listener;
    }

    @Override
    public void c(BillingClientStateListener listener) {
        ready = true;
        main.post(() -> listener.a(r.OK));
    }

    @Override
    public boolean b() {
        return ready;
    }

    /** The stand-in store sells nothing: the flow ends unbought, as when the user cancels. */
    @Override
    public BillingResult launchBillingFlow(android.app.Activity activity, String productId) {
        main.post(() -> purchasesUpdatedListener.a(r.USER_CANCELED, null));
        return r.OK;
    }

    /** executeAsync(callable, timeout, onTimeout) */
    public <T> Future<T> f(Callable<T> callable, long timeoutMillis, Runnable onTimeout) {
        return executor.submit(callable);
    }

    @Override
    public void a(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (params.a.equals(purchase.a())) {
                    purchase.acknowledge();
                }
            }
        }
        main.post(() -> listener.a(r.OK));
    }
}
