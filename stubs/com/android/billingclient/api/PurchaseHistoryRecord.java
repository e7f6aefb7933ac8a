/*
 * Stand-in for the Play billing library, which no registry here serves: written from the calls of
 * PremiumUpgrBillingFragment, under the names it calls. See d_2 for what it answers.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

/** A past purchase of one product. */
public class PurchaseHistoryRecord {
    private final String sku;
    private final String originalJson;
    private final String signature;

    public PurchaseHistoryRecord(String sku, String originalJson, String signature) {
        this.sku = sku;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    /** Signature of the purchase data. */
    public String a() {
        return signature;
    }

    /** The signed purchase data. */
    public String c() {
        return originalJson;
    }

    /** Product ids. */
    public ArrayList<String> d() {
        return new ArrayList<>(Collections.singletonList(sku));
    }
}
