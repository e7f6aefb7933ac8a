/*
 * Stand-in for the Play billing library, which no registry here serves: written from the calls of
 * PremiumUpgrBillingFragment, under the names it calls. See d_2 for what it answers.
 */
package com.android.billingclient.api;

/** A product and its price text. */
public class SkuDetails {
    private final String sku;
    private final String price;

    public SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    /** Price text. */
    public String a() {
        return price;
    }

    /** Product id. */
    public String b() {
        return sku;
    }
}
