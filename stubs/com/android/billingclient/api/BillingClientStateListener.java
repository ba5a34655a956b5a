/*
 * Stand-in for BillingClientStateListener. Part of the stand-in for Google Play Billing
 * (com.android.billingclient:billing, not served by any registry here). It answers from a small
 * product list of its own (StandInCatalog) and answers unpaid: no purchases, and a purchase flow
 * ends USER_CANCELED.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
