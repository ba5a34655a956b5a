/*
 * Stand-in for AcknowledgePurchaseParams. Part of the stand-in for Google Play Billing
 * (com.android.billingclient:billing, not served by any registry here). It answers from a small
 * product list of its own (StandInCatalog) and answers unpaid: no purchases, and a purchase flow
 * ends USER_CANCELED.
 */
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    private final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            // A null token passes here; the library's build throws.
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
