/*
 * Stand-in for the Play billing library, which no registry here serves: written from the calls of
 * PremiumUpgrBillingFragment, under the names it calls. See d_2 for what it answers.
 */
package com.android.billingclient.api;

import java.util.List;

/** Told of purchases that a purchase flow made. */
public interface m_2 {
    void c(h_2 billingResult, List<Purchase> purchases);
}
