/*
 * Chooses which subscription offer of a BillingPlan's product counts as active. It is a
 * zero-argument Kotlin function that BillingPlan wraps in a lazy value, so the choice runs once
 * per plan. It narrows the offers in tiers by tag, then picks, among the survivors, the offer
 * holding the lowest paid pricing phase. Only the plan's product is read, so a plan built from a
 * legacy SKU alone yields null.
 */
package app.model;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class ActivePlanSupplier extends Lambda<SubscriptionOfferDetails> implements Function0<SubscriptionOfferDetails> {

	/**
	 * Back-reference to the owning plan. invoke reads only its product field, which is final, so
	 * every tier sees the same offer list.
	 */
	public final BillingPlan billingPlan;

	public ActivePlanSupplier(BillingPlan billingPlan) {
		super(0);
		this.billingPlan = billingPlan;
	}

    // Candidate offers: tagged "newuser", else "upgrade", else "default", else the first offer.
    // Among them, the offer holding the cheapest non-free pricing phase wins.
    @Override
    public SubscriptionOfferDetails invoke() {
        BillingPlan plan = this.billingPlan;
        ProductDetails productDetails = plan.product;
        SubscriptionOfferDetails cheapestOffer = null;
        // Always non-null once the labelled block ends: each tier either leaves a non-empty match
        // list here or the last tier falls back to an empty list.
        List offers;
        label:
        {
            ArrayList matching;
            if (productDetails != null) {
                Iterable allOffers = productDetails.getSubscriptionOfferDetails();
                if (allOffers != null) {
                    matching = new ArrayList<>();
                    offers = matching;
                    for (Object offer : allOffers) {
                        if (((SubscriptionOfferDetails) offer).getOfferTags().contains("newuser")) {
                            matching.add(offer);
                        }
                    }
                    // An empty match is turned into null so the next tier runs. A tier with
                    // matches ends the search even if later tiers would also match.
                    if (matching.isEmpty()) {
                        offers = null;
                    }
                    if (offers != null) {
                        break label;
                    }
                }
            }

            ProductDetails productDetails2 = plan.product;
            if (productDetails2 != null) {
                Iterable allOffers = productDetails2.getSubscriptionOfferDetails();
                if (allOffers != null) {
                    matching = new ArrayList<>();
                    offers = matching;
                    for (Object offer : allOffers) {
                        if (((SubscriptionOfferDetails) offer).getOfferTags().contains("upgrade")) {
                            matching.add(offer);
                        }
                    }
                    if (matching.isEmpty()) {
                        offers = null;
                    }
                } else {
                    offers = null;
                }
            } else {
                offers = null;
            }

            if (offers == null) {
                ProductDetails productDetails3 = plan.product;
                if (productDetails3 != null) {
                    Iterable allOffers = productDetails3.getSubscriptionOfferDetails();
                    if (allOffers != null) {
                        matching = new ArrayList<>();
                        offers = matching;
                        for (Object offer : allOffers) {
                            if (((SubscriptionOfferDetails) offer).getOfferTags().contains("default")) {
                                matching.add(offer);
                            }
                        }
                        if (matching.isEmpty()) {
                            offers = null;
                        }
                    } else {
                        offers = null;
                    }
                } else {
                    offers = null;
                }

                if (offers == null) {
					ProductDetails productDetails4 = plan.product;
					List allOffers;
					SubscriptionOfferDetails firstOffer;
					if (productDetails4 != null && (allOffers = productDetails4.getSubscriptionOfferDetails()) != null) {
						firstOffer = (SubscriptionOfferDetails) CollectionsKt.firstOrNull(allOffers);
					} else {
						firstOffer = null;
					}

					// When no offer carries any of the three tags, the first offer alone becomes
					// the candidate. It is wrapped in a one-element list so the price scan below
					// treats it like a tag match.
					offers = firstOffer != null ? CollectionsKt.listOf(firstOffer) : null;
                    if (offers == null) {
                        offers = EmptyList.INSTANCE;
                    }
                }
            }
        }

        // No candidates (no product or no offers) leaves cheapestOffer null.
        if (!offers.isEmpty()) {
            long lowestAmountMicros = Long.MAX_VALUE;
            for (SubscriptionOfferDetails offer : (List<SubscriptionOfferDetails>) offers) {
                for (PricingPhase pricingPhase : offer.getPricingPhases().getPricingPhaseList()) {
					long amountMicros = pricingPhase.getPriceAmountMicros();
                    // Phases priced 0 are free and never count, so an offer made only of free
                    // phases can't win, and the result may be null even with candidates. The
                    // strict < keeps the earlier offer on a tie. Example: newuser offers A [0,
                    // 4990000] and B [2990000, 4990000]: A sets the best to 4990000, then B's
                    // 2990000 replaces it and B is returned.
                    if (1 <= amountMicros && amountMicros < lowestAmountMicros) {
                        cheapestOffer = offer;
                        lowestAmountMicros = amountMicros;
					}
                }
            }
        }
        return cheapestOffer;
    }
}
