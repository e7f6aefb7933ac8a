/*
 * Stand-in for the Play billing library, which no registry here serves: written from the calls of
 * PremiumUpgrBillingFragment, under the names it calls. See d_2 for what it answers.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

/** A purchase of one product: state 1 is purchased. */
public class Purchase {
    private final String sku;
    private final int purchaseState;
    private final String purchaseToken;
    private final String originalJson;
    private final String signature;
    boolean acknowledged;

    public Purchase(String sku, int purchaseState, String purchaseToken, boolean acknowledged, String originalJson, String signature) {
        this.sku = sku;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    /** Signature of the purchase data. */
    public String a() {
        return signature;
    }

    /** Purchase state. */
    public int b() {
        return purchaseState;
    }

    /** Purchase token. */
    public String c() {
        return purchaseToken;
    }

    /** The signed purchase data. */
    public String d() {
        return originalJson;
    }

    /** Product ids. */
    public ArrayList<String> e() {
        return new ArrayList<>(Collections.singletonList(sku));
    }

    /** Whether it was acknowledged. */
    public boolean f() {
        return acknowledged;
    }
}
