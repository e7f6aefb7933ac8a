/*
 * Stand-in for the Play billing library, which no registry here serves: written from the calls of
 * PremiumUpgrBillingFragment, under the names it calls. See d_2 for what it answers.
 */
package com.android.billingclient.api;

/** Told when the connection is set up (a) or lost (b). */
public interface f_2 {
    void a(h_2 billingResult);

    void b();
}
