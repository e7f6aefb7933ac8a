/*
 * Stand-in for the Play billing library, which no registry here serves: written from the calls of
 * PremiumUpgrBillingFragment, under the names it calls. See d_2 for what it answers.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The billing client. It reaches no store: it answers unpaid (connection OK, no purchases, no
 * history, no products, a purchase flow that fails) unless a test sets the public fields below.
 * Every callback is posted to the main thread.
 */
public class d_2 {
    public static int connectionResponseCode = 0;
    public static int historyResponseCode = 0;
    public static int skuDetailsResponseCode = 0;
    public static int purchaseFlowResponseCode = 3;
    public static final List<Purchase> purchases = new ArrayList<>();
    public static final List<PurchaseHistoryRecord> history = new ArrayList<>();
    public static final List<SkuDetails> products = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final m_2 purchasesUpdatedListener;

    public interface PurchasesListener {
        void onResult(h_2 result, List<Purchase> purchases);
    }

    public interface HistoryListener {
        void onResult(h_2 result, List<PurchaseHistoryRecord> records);
    }

    public interface SkuDetailsListener {
        void onResult(h_2 result, List<SkuDetails> skuDetails);
    }

    public interface ResultListener {
        void onResult(h_2 result);
    }

    public static class Builder {
        private m_2 listener;

        public Builder c(m_2 listener) {
            this.listener = listener;
            return this;
        }

        public Builder b() {
            return this;
        }

        public d_2 a() {
            return new d_2(listener);
        }
    }

    private d_2(m_2 listener) {
        purchasesUpdatedListener = listener;
    }

    public static Builder c(Context context) {
        return new Builder();
    }

    private static h_2 result(int code) {
        return new h_2(code, code == 0 ? "OK" : "Billing unavailable");
    }

    /** Connects. */
    public void g(f_2 listener) {
        mainHandler.post(() -> listener.a(result(connectionResponseCode)));
    }

    /** Current purchases of a product type. */
    public void e(String type, PurchasesListener listener) {
        List<Purchase> list = new ArrayList<>(purchases);
        mainHandler.post(() -> listener.onResult(result(0), list));
    }

    /** Purchase history of a product type. */
    public void d(String type, HistoryListener listener) {
        List<PurchaseHistoryRecord> list = new ArrayList<>(history);
        mainHandler.post(() -> listener.onResult(result(historyResponseCode), list));
    }

    /** Details of the products the parameters name. */
    public void f(n_2 params, SkuDetailsListener listener) {
        List<SkuDetails> list = new ArrayList<>();
        for (SkuDetails sd : products)
            if (params.skus.contains(sd.b()))
                list.add(sd);
        mainHandler.post(() -> listener.onResult(result(skuDetailsResponseCode), list));
    }

    /** Acknowledges a purchase. */
    public void a(a_2 params, ResultListener listener) {
        for (Purchase p : purchases)
            if (p.c().equals(params.purchaseToken))
                p.acknowledged = true;
        mainHandler.post(() -> listener.onResult(result(0)));
    }

    /** Starts buying a product; on success the purchases go to the listener. */
    public h_2 b(Activity activity, g_2 params) {
        h_2 result = result(purchaseFlowResponseCode);
        if (result.b() == 0) {
            List<Purchase> list = new ArrayList<>(purchases);
            mainHandler.post(() -> purchasesUpdatedListener.c(result, list));
        }
        return result;
    }
}
