/*
 * The product list of the Play Billing stand-in (no counterpart in the library): three
 * auto-renewing subscriptions, each with a base plan and a "newuser" offer that starts with a free
 * trial or an introductory price. Remote Config's PREMIUM_PLANS must name these product ids for
 * the plan screen to list them. Part of the stand-in for Google Play Billing
 * (com.android.billingclient:billing, not served by any registry here). It answers from a small
 * product list of its own (StandInCatalog) and answers unpaid: no purchases, and a purchase flow
 * ends USER_CANCELED.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

final class StandInCatalog {
    private static final String CURRENCY = "USD";

    static final List<Plan> PLANS = Arrays.asList(
            new Plan("premium_weekly", "Weekly", "Premium, renewed every week",
                    "P1W", 2_990_000L, "P3D", 0L, 1),
            new Plan("premium_monthly", "Monthly", "Premium, renewed every month",
                    "P1M", 7_990_000L, "P1M", 3_990_000L, 1),
            new Plan("premium_yearly", "Yearly", "Premium, renewed every year",
                    "P1Y", 39_990_000L, "P1W", 0L, 1));

    private StandInCatalog() {
    }

    static Plan find(String productId) {
        for (Plan plan : PLANS) {
            if (plan.productId.equals(productId)) return plan;
        }
        return null;
    }

    static final class Plan {
        final String productId;
        final String productType = "subs";
        final String name;
        final String description;
        final String period;
        final long priceMicros;
        final String introPeriod;
        final long introPriceMicros;
        final int introCycles;

        Plan(String productId, String name, String description, String period, long priceMicros,
             String introPeriod, long introPriceMicros, int introCycles) {
            this.productId = productId;
            this.name = name;
            this.description = description;
            this.period = period;
            this.priceMicros = priceMicros;
            this.introPeriod = introPeriod;
            this.introPriceMicros = introPriceMicros;
            this.introCycles = introCycles;
        }

        /** The base plan first, then the "newuser" offer (trial or introductory phase first). */
        ProductDetails productDetails() {
            ProductDetails.PricingPhase recurring = phase(period, priceMicros, 0);
            ProductDetails.SubscriptionOfferDetails base = new ProductDetails.SubscriptionOfferDetails(
                    productId + ":base", Collections.emptyList(),
                    new ProductDetails.PricingPhases(Collections.singletonList(recurring)));
            ProductDetails.SubscriptionOfferDetails newUser = new ProductDetails.SubscriptionOfferDetails(
                    productId + ":newuser", Collections.singletonList("newuser"),
                    new ProductDetails.PricingPhases(Arrays.asList(
                            phase(introPeriod, introPriceMicros, introCycles), recurring)));
            return new ProductDetails(productId, productType, name, description, Arrays.asList(base, newUser));
        }

        /** The same product as the older SKU details JSON. */
        SkuDetails skuDetails() {
            try {
                JSONObject json = new JSONObject()
                        .put("productId", productId)
                        .put("type", productType)
                        .put("title", name)
                        .put("name", name)
                        .put("description", description)
                        .put("price", format(priceMicros))
                        .put("price_amount_micros", priceMicros)
                        .put("price_currency_code", CURRENCY)
                        .put("subscriptionPeriod", period);
                if (introPriceMicros == 0) {
                    json.put("freeTrialPeriod", introPeriod);
                } else {
                    json.put("introductoryPrice", format(introPriceMicros))
                            .put("introductoryPriceAmountMicros", introPriceMicros)
                            .put("introductoryPricePeriod", introPeriod)
                            .put("introductoryPriceCycles", introCycles);
                }
                return new SkuDetails(json.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        private static ProductDetails.PricingPhase phase(String period, long micros, int cycles) {
            return new ProductDetails.PricingPhase(format(micros), micros, CURRENCY, period, cycles);
        }

        private static String format(long micros) {
            if (micros == 0) return "Free";
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
            format.setCurrency(Currency.getInstance(CURRENCY));
            return format.format(micros / 1_000_000.0);
        }
    }
}
