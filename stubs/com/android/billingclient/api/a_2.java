/*
 * Stand-in for the Play billing library, which no registry here serves: written from the calls of
 * PremiumUpgrBillingFragment, under the names it calls. See d_2 for what it answers.
 */
package com.android.billingclient.api;

/** Which purchase to acknowledge. */
public class a_2 {
    final String purchaseToken;

    private a_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public a_2 a() {
            return new a_2(purchaseToken);
        }
    }
}
