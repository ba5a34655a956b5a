/*
 * Stand-in for BillingResult. Part of the stand-in for Google Play Billing
 * (com.android.billingclient:billing, not served by any registry here). It answers from a small
 * product list of its own (StandInCatalog) and answers unpaid: no purchases, and a purchase flow
 * ends USER_CANCELED.
 */
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
