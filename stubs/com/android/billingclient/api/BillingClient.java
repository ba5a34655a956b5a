/*
 * Stand-in for BillingClient. Part of the stand-in for Google Play Billing
 * (com.android.billingclient:billing, not served by any registry here). It answers from a small
 * product list of its own (StandInCatalog) and answers unpaid: no purchases, and a purchase flow
 * ends USER_CANCELED. Callbacks arrive on the main looper, as the library's do. The account owns
 * no purchase unless a test sets one through setPurchasesForTest; acknowledging works on purchases
 * it owns.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.VisibleForTesting;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    private static final String TAG = "BillingClient";
    private static final List<Purchase> OWNED = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Test-only: sets the purchases the stand-in's account owns (an empty list clears them).
     * Nothing in the app calls it. Each is a Purchase made from the library's JSON, e.g.
     * {"productId":"premium_monthly","purchaseToken":"t1","purchaseTime":1700000000000,
     * "purchaseState":0,"acknowledged":false,"packageName":"ixvelio.app.remove"}.
     */
    @VisibleForTesting
    public static void setPurchasesForTest(List<Purchase> purchases) {
        synchronized (OWNED) {
            OWNED.clear();
            OWNED.addAll(purchases);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Setup always succeeds here and onBillingServiceDisconnected is never called; the library's
     * connection to the Play Store can fail or drop.
     */
    public void startConnection(BillingClientStateListener listener) {
        post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    /**
     * Only PRODUCT_DETAILS is reported supported here, whatever the device; the library asks the
     * Play Store.
     */
    public BillingResult isFeatureSupported(String feature) {
        if (!ready) return disconnected();
        if (FeatureType.PRODUCT_DETAILS.equals(feature)) return result(BillingResponseCode.OK, "");
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature " + feature + " is not supported.");
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            StandInCatalog.Plan plan = StandInCatalog.find(product.productId);
            if (plan != null && plan.productType.equals(product.productType)) {
                found.add(plan.productDetails());
            }
        }
        post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        if (TextUtils.isEmpty(params.skuType)) {
            post(() -> listener.onSkuDetailsResponse(
                    result(BillingResponseCode.DEVELOPER_ERROR, "SKU type can't be empty."), null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skusList) {
            if (TextUtils.isEmpty(sku)) {
                throw new IllegalArgumentException("SKU must be set.");
            }
            StandInCatalog.Plan plan = StandInCatalog.find(sku);
            if (plan != null && plan.productType.equals(params.skuType)) {
                found.add(plan.skuDetails());
            }
        }
        post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    /** The owned purchases whose product is of the asked type. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> found = new ArrayList<>();
        synchronized (OWNED) {
            for (Purchase purchase : OWNED) {
                List<String> products = purchase.getProducts();
                StandInCatalog.Plan plan = products.isEmpty() ? null : StandInCatalog.find(products.get(0));
                if (plan != null && plan.productType.equals(params.productType)) {
                    found.add(purchase);
                }
            }
        }
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            post(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        BillingResult outcome = result(BillingResponseCode.ITEM_NOT_OWNED, "The purchase token is not owned.");
        synchronized (OWNED) {
            for (int i = 0; i < OWNED.size(); i++) {
                if (OWNED.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                    try {
                        OWNED.set(i, OWNED.get(i).acknowledged());
                        outcome = result(BillingResponseCode.OK, "");
                    } catch (JSONException e) {
                        outcome = result(BillingResponseCode.ERROR, e.getMessage());
                    }
                    break;
                }
            }
        }
        BillingResult answer = outcome;
        post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    /**
     * Opens no payment sheet: the flow starts (OK) and then ends unpaid, reported to the
     * PurchasesUpdatedListener as USER_CANCELED with no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return disconnected();
        String productId = null;
        if (!params.productDetailsParamsList.isEmpty()) {
            productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        } else if (params.skuDetails != null) {
            productId = params.skuDetails.getSku();
        }
        if (productId == null || StandInCatalog.find(productId) == null) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE, "The item is not available for purchase.");
        }
        Log.i(TAG, "billing flow for " + productId + ": no payment is taken, the flow ends unpaid");
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "The purchase was not paid."), null));
        return result(BillingResponseCode.OK, "");
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String PRODUCT_DETAILS = "fff";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** The stand-in never has pending purchases of its own; kept for the library's API. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // Builds with no checks; the library's build throws when the listener is missing or
            // enablePendingPurchases was not called.
            return new BillingClient(listener);
        }
    }
}
