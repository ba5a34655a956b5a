package app.model;

import com.android.billingclient.api.SkuDetails;

import android.support.v4.media.d_2;

import intrinsics.Intrinsics;

import helpers.LazyKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import json.Gson;

import billing.ProductDetails;
import billing.ProductDetails.PricingPhase;
import billing.ProductDetails.PricingPhases;
import billing.ProductDetails.SubscriptionOfferDetails;

import base.Lazy;

import collections.ListUtils;

/**
 * Wraps either the newer ProductDetails or the older SkuDetails. Every getter prefers product data
 * and falls back to the SKU JSON, then to "" or 0.
 */
public final class BillingPlan {

	public final Lazy<SubscriptionOfferDetails> activePlan;
	public final ProductDetails product;
	public final SkuDetails sku;

	public BillingPlan() {
		this(null, null, 3);
	}

	/**
	 * Mask bit 1 forces the product to null and bit 2 forces the sku to null, so a mask of 3
	 * yields an empty plan.
	 */
	public BillingPlan(ProductDetails productDetails, SkuDetails skuDetails, int mask) {
		productDetails = (mask & 1) != 0 ? null : productDetails;
		if ((mask & 2) != 0) {
			skuDetails = null;
		}
		this.product = productDetails;
		this.sku = skuDetails;
		// The supplier keeps a reference to this plan, so the product field must already be
		// assigned here; the choice runs once, on first access.
		this.activePlan = LazyKt.lazy(new ActivePlanSupplier(this));
	}

	public final String getDescription() {
		String result;
		ProductDetails productDetails = this.product;
		String fromSku = null;
		String fromProduct = productDetails != null ? productDetails.description : null;
		if (fromProduct != null) {
			return fromProduct;
		}

		SkuDetails skuDetails = this.sku;
		if (skuDetails != null) {
			fromSku = skuDetails.a();
		}

		if (fromSku != null) {
			result = fromSku;
		} else {
			result = "";
		}
		return result;
	}

	public final SubscriptionOfferDetails getActivePlan() {
		return this.activePlan.getValue();
	}

	/**
	 * With no paid phase, the count comes from the SKU JSON; a missing key or a missing SKU gives
	 * 0.
	 */
	public final int getIntroductoryPriceCycles() {
		Integer cycles;
		PricingPhase paidPhase = findPaidPhase();
		int introductoryPriceCycles = 0;
		if (paidPhase != null) {
			cycles = Integer.valueOf(paidPhase.billingCycleCount);
		} else {
			SkuDetails skuDetails = this.sku;
			if (skuDetails != null) {

				introductoryPriceCycles = skuDetails.b.optInt("introductoryPriceCycles");
			}

			cycles = Integer.valueOf(introductoryPriceCycles);
		}
		return cycles;
	}

	/**
	 * This is the amount of the first non-free phase of the active offer, unlike
	 * getPriceAmountMicros, which uses the first phase of the first offer.
	 */
	public final long getPaidPriceAmountMicros() {
		long amountMicros;
		PricingPhase paidPhase = findPaidPhase();
		if (paidPhase != null) {

			amountMicros = paidPhase.priceAmountMicros;
		} else {
			SkuDetails skuDetails = this.sku;
			if (skuDetails != null) {

				amountMicros = skuDetails.b.optLong("price_amount_micros");
			} else {
				amountMicros = 0;
			}
		}

		return amountMicros;
	}

	public final String getPaidSubscriptionPeriod() {
		String result;
		PricingPhase paidPhase = findPaidPhase();
		String fromSku = null;
		String fromPhase = paidPhase != null ? paidPhase.billingPeriod : null;
		if (fromPhase == null) {
			SkuDetails skuDetails = this.sku;
			if (skuDetails != null) {
				fromSku = skuDetails.b.optString("subscriptionPeriod");
			}

			if (fromSku != null) {
				result = fromSku;
			} else {
				result = "";
			}
		} else {
			result = fromPhase;
		}

		return result;
	}

	public final String getFormattedPrice() {
		String result;
		PricingPhase pricingPhase = getPricingPhase();
		String fromSku = null;
		String fromPhase = pricingPhase != null ? pricingPhase.formattedPrice : null;
		if (fromPhase == null) {
			SkuDetails skuDetails = this.sku;
			if (skuDetails != null) {
				fromSku = skuDetails.b.optString("price");
			}

			if (fromSku != null) {
				result = fromSku;
			} else {
				result = "";
			}
		} else {
			result = fromPhase;
		}

		return result;
	}

	/**
	 * With a product present, the SKU trial period is never consulted, even when the active offer
	 * has no free phase.
	 */
	public final String getFreeTrialPeriod() {
		ProductDetails productDetails = this.product;
		String period = null;
		if (productDetails != null) {
			SubscriptionOfferDetails activePlan = getActivePlan();
			PricingPhase pricingPhase = null;
			if (activePlan != null) {
				PricingPhases pricingPhases = activePlan.pricingPhases;
				if (pricingPhases != null) {
					Iterable<PricingPhase> list = pricingPhases.pricingPhaseList;
					if (list != null) {
						// the first free phase is the trial
						Iterator<PricingPhase> it = list.iterator();
						while (true) {
							if (!it.hasNext()) {
								pricingPhase = null;
								break;
							}
							PricingPhase next = it.next();
							// The first phase priced at 0 is taken as the trial.
							if (next.priceAmountMicros == 0) {
								pricingPhase = next;
								break;
							}
						}
					}
				}
			}

			if (pricingPhase != null) {
				period = pricingPhase.billingPeriod;
			}

			if (period != null) {
				return period;
			}
		} else {
			SkuDetails skuDetails = this.sku;
			if (skuDetails != null) {
				period = skuDetails.b.optString("freeTrialPeriod");
			}
			if (period != null) {
				return period;
			}
		}

		return "";
	}

	public final String getPaidFormattedPrice() {
		String result;
		PricingPhase paidPhase = findPaidPhase();
		String fromSku = null;
		String fromPhase = paidPhase != null ? paidPhase.formattedPrice : null;
		if (fromPhase == null) {
			SkuDetails skuDetails = this.sku;
			if (skuDetails != null) {
				fromSku = skuDetails.b.optString("price");
			}

			if (fromSku != null) {
				result = fromSku;
			} else {
				result = "";
			}
		} else {
			result = fromPhase;
		}

		return result;
	}

	public final long getPriceAmountMicros() {
		long amountMicros;
		PricingPhase pricingPhase = getPricingPhase();
		if (pricingPhase != null) {
			amountMicros = pricingPhase.priceAmountMicros;
		} else {
			SkuDetails skuDetails = this.sku;
			amountMicros = skuDetails != null ? skuDetails.b.optLong("price_amount_micros") : 0;
		}
		return amountMicros;
	}

	/**
	 * Uses the first offer listed rather than the active plan, so the result can differ from
	 * findPaidPhase.
	 */
	public final PricingPhase getPricingPhase() {
		SubscriptionOfferDetails firstOffer;
		ProductDetails productDetails = this.product;
		PricingPhase pricingPhase = null;
		if (productDetails != null) {

			List list = productDetails.subscriptionOfferDetails;
			firstOffer = list != null ? (SubscriptionOfferDetails) ListUtils.firstOrNull(list) : null;
		} else {
			firstOffer = null;
		}
		if (firstOffer != null) {

			PricingPhases pricingPhases = firstOffer.pricingPhases;
			if (pricingPhases != null) {
				List<PricingPhase> list2 = pricingPhases.pricingPhaseList;
				if (list2 != null) {
					pricingPhase = ListUtils.first(list2);
				}
			}
		}


		return pricingPhase;
	}

	public final String getSubscriptionPeriod() {
		String result;
		PricingPhase pricingPhase = getPricingPhase();
		String fromSku = null;
		String fromPhase = pricingPhase != null ? pricingPhase.billingPeriod : null;
		if (fromPhase == null) {
			SkuDetails skuDetails = this.sku;
			if (skuDetails != null) {
				fromSku = skuDetails.b.optString("subscriptionPeriod");
			}

			if (fromSku != null) {
				result = fromSku;
			} else {
				result = "";
			}
		} else {
			result = fromPhase;
		}

		return result;
	}

	/**
	 * The SKU's raw JSON "name" is preferred over its "title"; any parse failure falls back to
	 * "title".
	 */
	public final String getTitle() {
		Object title;
		String skuTitle;
		ProductDetails productDetails = this.product;
		String fromSku = null;
		String fromProduct = productDetails != null ? productDetails.title : null;
		if (fromProduct == null) {
			SkuDetails skuDetails = this.sku;
			if (skuDetails != null) {
				try {
					Object parsed = new Gson().fromJson(skuDetails.a,
							new MapTypeToken().type);

					Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(\n       \u2026>() {}.type\n            )");

					Object name = ((Map) parsed).get("name");
					String nameString = name != null ? name.toString() : null;

					if (nameString == null) {
						skuTitle = skuDetails.b.optString("title");

						Intrinsics.checkNotNullExpressionValue(skuTitle, "title");
					} else {
						skuTitle = nameString;
					}
				} catch (Exception e) {
					skuTitle = skuDetails.b.optString("title");
					Intrinsics.checkNotNullExpressionValue(skuTitle, "{\n            title\n        }");
				}


				fromSku = skuTitle;
			}

			title = "";
			if (fromSku != null) {
				title = fromSku;
			}
		} else {
			title = fromProduct;
		}

		return (String) title;
	}

	/**
	 * A plan with only an SKU never reports a discount. Otherwise there is a discount whenever the
	 * first phase of the first offer differs from the active offer's paid phase.
	 */
	public final boolean hasDiscount() {
		long paidPriceAmountMicros;
		boolean result = false;
		if (this.product != null) {
			paidPriceAmountMicros = getPaidPriceAmountMicros();
		} else {
			return false;
		}
		if (paidPriceAmountMicros != getPriceAmountMicros()) {
			result = true;
		}
		return result;
	}

	public final boolean hasFreeTrial() {
		String freeTrialPeriod;
		SubscriptionOfferDetails activePlan = getActivePlan();
		boolean noTrial = true;
		if (activePlan != null) {
			PricingPhases pricingPhases = activePlan.pricingPhases;
			if (pricingPhases != null) {
				List<PricingPhase> list = pricingPhases.pricingPhaseList;
				if (list != null) {
					// Once the active offer has a phase list, the SKU trial field is ignored even
					// when no phase is free.
					if (list.isEmpty()) {
						return false;
					}
					for (PricingPhase pricingPhase : list) {
						if (pricingPhase.priceAmountMicros == 0) {
							return true;
						}
					}
					return false;
				}
			}
		}

		SkuDetails skuDetails = this.sku;
		if (skuDetails != null) {
			freeTrialPeriod = skuDetails.b.optString("freeTrialPeriod");
		} else {
			freeTrialPeriod = null;
		}

		// An empty freeTrialPeriod string counts as no trial.
		if (!(freeTrialPeriod == null || freeTrialPeriod.length() == 0)) {
			noTrial = false;
		}

		return !noTrial;
	}

	// First phase of the active plan that is not free.
	public final PricingPhase findPaidPhase() {
		Object obj;
		PricingPhase pricingPhase = null;
		SubscriptionOfferDetails plan = getActivePlan();
		if (plan == null) {
			return null;
		}

		PricingPhases pricingPhases = plan.pricingPhases;
		if (pricingPhases != null) {
			Iterable list = pricingPhases.pricingPhaseList;
			if (list != null) {
				Iterator it = list.iterator();
				while (true) {
					if (it.hasNext()) {
						obj = it.next();
						// Only strictly positive prices count as paid, so free trial phases are
						// skipped.
						if (((PricingPhase) obj).priceAmountMicros > 0) {
							break;
						}
					} else {
						obj = null;
						break;
					}
				}
				pricingPhase = (PricingPhase) obj;
			}
		}


		return pricingPhase;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof BillingPlan)) {
			return false;
		}
		BillingPlan billingPlan = (BillingPlan) obj;
		if (!Intrinsics.areEqual(this.product, billingPlan.product)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.sku, billingPlan.sku)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		ProductDetails productDetails = this.product;
		int iHashCode = (productDetails == null ? 0 : productDetails.hashCode()) * 31;
		SkuDetails skuDetails = this.sku;
		return iHashCode + (skuDetails != null ? skuDetails.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder sb = d_2.a("BillingPlan(product=");
		sb.append(this.product);
		sb.append(", sku=");
		sb.append(this.sku);
		sb.append(')');
		return sb.toString();
	}
}
