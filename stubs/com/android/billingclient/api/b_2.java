// Stands in for Play Billing's BillingClient (BillingClientImpl): a = connection state, a() = isReady, c() runs a service call with a timeout.
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.billing.BillingLogger;
import app.tasks.BillingResponseCode;
import app.tasks.BillingResult;
import billing.BillingResultListener;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BiConsumer;

public class b_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public String b = "5.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    /** What the connected store supports: h subscriptions, j extra params, k v9 (pending purchases), m offer tokens, n v15, o multi-item, p product details; q pending purchases enabled; r alternative billing. */
    public boolean h, j, k, m, n, o, p, q, r;
    /** Gets (result, purchases or null) for each purchase flow's end. */
    public final BiConsumer<BillingResult, ArrayList> purchasesListener;
    public BillingService service;
    private ExecutorService executor;

    public b_2(Context context, BiConsumer<BillingResult, ArrayList> purchasesListener) {
        this.e = context.getApplicationContext();
        this.purchasesListener = purchasesListener;
        this.q = true;
    }

    public boolean a() {
        return a == 2 && service != null && executor != null;
    }

    /** The handler results are posted on: the calling thread's, or the main one. */
    public Handler b() {
        return Looper.myLooper() == null ? c : new Handler(Looper.myLooper());
    }

    /** Connects to the store service, learns what it supports and tells the listener on the main thread. */
    public void startConnection(BillingResultListener listener) {
        if (a()) {
            listener.queryInAppPurchases(BillingResponseCode.SUCCESS);
            return;
        }
        // Play Billing answers a client still connecting (1) with a developer error and a closed
        // one (3) as disconnected. This stub makes neither check and binds no store service: it
        // connects at once, in-process.
        a = 1;
        service = new BillingService(e);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "PlayBillingLibrary");
            thread.setDaemon(true);
            return thread;
        });
        IntentFilter filter = new IntentFilter(BillingService.ACTION_PURCHASES_UPDATED);
        if (Build.VERSION.SDK_INT >= 33) {
            e.registerReceiver(purchasesReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            e.registerReceiver(purchasesReceiver, filter);
        }
        // The store service here supports every billing feature the client can ask about.
        h = j = k = m = n = o = p = true;
        a = 2;
        c.post(() -> listener.queryInAppPurchases(BillingResponseCode.SUCCESS));
    }

    public Future c(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future future = executor.submit(callable);
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                BillingLogger.logWarning("BillingClient", "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMillis * 0.95d));
        return future;
    }

    /** The store reports the end of each purchase flow with this broadcast. */
    private final BroadcastReceiver purchasesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BillingResult result = new BillingResult(BillingLogger.readResponseCode(intent.getExtras(), "BillingBroadcastManager"),
                    BillingLogger.readDebugMessage(intent.getExtras(), "BillingBroadcastManager"));
            ArrayList<Purchase> purchases = null;
            ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
            if (data != null) {
                purchases = new ArrayList<>();
                try {
                    for (String json : data) {
                        purchases.add(new Purchase(json));
                    }
                } catch (JSONException ex) {
                    BillingLogger.logWarning("BillingBroadcastManager", "Got an exception trying to decode the purchase!");
                    purchases = null;
                }
            }
            purchasesListener.accept(result, purchases);
        }
    };
}
