/*
 * Presents one purchasable plan backed either by a ProductDetails from the current billing API or
 * by a legacy SkuDetails, and answers price, period, trial and title questions for the UI. Most
 * getters try product data first, then the SKU, then fall back to "" or 0. Two different phases
 * feed them: getPricingPhase is the first phase of the first offer, while findPaidPhase is the
 * first non-free phase of the active offer, which ActivePlanSupplier picks lazily and caches in
 * activePlan. equals and hashCode consider only product and sku.
 */
package app.model;

import com.android.billingclient.api.SkuDetails;


import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.PricingPhases;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

public final class BillingPlan {

	/**
	 * Computed on the first getValue by ActivePlanSupplier and kept afterwards. Kotlin's default
	 * lazy is synchronized, so concurrent first calls compute it once.
	 */
	public final Lazy<SubscriptionOfferDetails> activePlan;
	public final ProductDetails product;
	public final SkuDetails sku;

	public BillingPlan() {
		this(null, null, 3);
	}

	/**
	 * Bit 1 of mask drops productDetails and bit 2 drops skuDetails, so the no-argument
	 * constructor's mask 3 builds a plan with neither.
	 */
	public BillingPlan(ProductDetails productDetails, SkuDetails skuDetails, int mask) {
		productDetails = (mask & 1) != 0 ? null : productDetails;
		if ((mask & 2) != 0) {
			skuDetails = null;
		}
		this.product = productDetails;
		this.sku = skuDetails;
		// Handing over this during construction works because the supplier reads product only when
		// the lazy value is first requested, after both fields are set.
		this.activePlan = LazyKt.lazy(new ActivePlanSupplier(this));
	}

	/**
	 * Product description, else SKU description, else "".
	 */
	public final String getDescription() {
		String result;
		ProductDetails productDetails = this.product;
		String fromSku = null;
		String fromProduct = productDetails != null ? productDetails.getDescription() : null;
		if (fromProduct != null) {
			return fromProduct;
		}

		SkuDetails skuDetails = this.sku;
		if (skuDetails != null) {
			fromSku = skuDetails.getDescription();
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
	 * Cycle count of the active offer's first paid phase, else the SKU's introductory cycles, else
	 * 0.
	 */
	public final int getIntroductoryPriceCycles() {
		Integer cycles;
		PricingPhase paidPhase = findPaidPhase();
		int introductoryPriceCycles = 0;
		if (paidPhase != null) {
			cycles = Integer.valueOf(paidPhase.getBillingCycleCount());
		} else {
			SkuDetails skuDetails = this.sku;
			if (skuDetails != null) {

				introductoryPriceCycles = skuDetails.getIntroductoryPriceCycles();
			}

			cycles = Integer.valueOf(introductoryPriceCycles);
		}
		return cycles;
	}

	/**
	 * Falls back to the SKU only when no paid phase is found, including for a product plan with no
	 * active offer. With no SKU either, the result is 0.
	 */
	public final long getPaidPriceAmountMicros() {
		long amountMicros;
		PricingPhase paidPhase = findPaidPhase();
		if (paidPhase != null) {

			amountMicros = paidPhase.getPriceAmountMicros();
		} else {
			SkuDetails skuDetails = this.sku;
			if (skuDetails != null) {

				amountMicros = skuDetails.getPriceAmountMicros();
			} else {
				amountMicros = 0;
			}
		}

		return amountMicros;
	}

	/**
	 * Billing period of the active offer's first paid phase, else the SKU period, else "".
	 */
	public final String getPaidSubscriptionPeriod() {
		String result;
		PricingPhase paidPhase = findPaidPhase();
		String fromSku = null;
		String fromPhase = paidPhase != null ? paidPhase.getBillingPeriod() : null;
		if (fromPhase == null) {
			SkuDetails skuDetails = this.sku;
			if (skuDetails != null) {
				fromSku = skuDetails.getSubscriptionPeriod();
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
	 * Uses the first offer's first phase, not the active offer, so it can differ from
	 * getPaidFormattedPrice.
	 */
	public final String getFormattedPrice() {
		String result;
		PricingPhase pricingPhase = getPricingPhase();
		String fromSku = null;
		String fromPhase = pricingPhase != null ? pricingPhase.getFormattedPrice() : null;
		if (fromPhase == null) {
			SkuDetails skuDetails = this.sku;
			if (skuDetails != null) {
				fromSku = skuDetails.getPrice();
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
	 * For a product plan the period comes only from the active offer's first zero-priced phase,
	 * never from the SKU. No active offer or no free phase gives "".
	 */
	public final String getFreeTrialPeriod() {
		ProductDetails productDetails = this.product;
		String period = null;
		if (productDetails != null) {
			SubscriptionOfferDetails activePlan = getActivePlan();
			PricingPhase pricingPhase = null;
			if (activePlan != null) {
				PricingPhases pricingPhases = activePlan.getPricingPhases();
				if (pricingPhases != null) {
					Iterable<PricingPhase> list = pricingPhases.getPricingPhaseList();
					if (list != null) {
						// the first free phase is the trial
						Iterator<PricingPhase> it = list.iterator();
						while (true) {
							if (!it.hasNext()) {
								pricingPhase = null;
								break;
							}
							PricingPhase next = it.next();
							if (next.getPriceAmountMicros() == 0) {
								pricingPhase = next;
								break;
							}
						}
					}
				}
			}

			if (pricingPhase != null) {
				period = pricingPhase.getBillingPeriod();
			}

			if (period != null) {
				return period;
			}
		} else {
			SkuDetails skuDetails = this.sku;
			if (skuDetails != null) {
				period = skuDetails.getFreeTrialPeriod();
			}
			if (period != null) {
				return period;
			}
		}

		return "";
	}

	/**
	 * Formatted price of the active offer's first paid phase. The SKU fallback uses getPrice, the
	 * same string getFormattedPrice falls back to.
	 */
	public final String getPaidFormattedPrice() {
		String result;
		PricingPhase paidPhase = findPaidPhase();
		String fromSku = null;
		String fromPhase = paidPhase != null ? paidPhase.getFormattedPrice() : null;
		if (fromPhase == null) {
			SkuDetails skuDetails = this.sku;
			if (skuDetails != null) {
				fromSku = skuDetails.getPrice();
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
	 * Amount of the first offer's first phase, which may be a free 0 phase, else the SKU amount,
	 * else 0.
	 */
	public final long getPriceAmountMicros() {
		long amountMicros;
		PricingPhase pricingPhase = getPricingPhase();
		if (pricingPhase != null) {
			amountMicros = pricingPhase.getPriceAmountMicros();
		} else {
			SkuDetails skuDetails = this.sku;
			amountMicros = skuDetails != null ? skuDetails.getPriceAmountMicros() : 0;
		}
		return amountMicros;
	}

	/**
	 * Ignores offer tags and the active plan. Kotlin's first throws on an empty list, so a present
	 * phase list is expected to be non-empty. A missing product, offer list, offer or phase list
	 * yields null.
	 */
	public final PricingPhase getPricingPhase() {
		SubscriptionOfferDetails firstOffer;
		ProductDetails productDetails = this.product;
		PricingPhase pricingPhase = null;
		if (productDetails != null) {

			List list = productDetails.getSubscriptionOfferDetails();
			firstOffer = list != null ? (SubscriptionOfferDetails) CollectionsKt.firstOrNull(list) : null;
		} else {
			firstOffer = null;
		}
		if (firstOffer != null) {

			PricingPhases pricingPhases = firstOffer.getPricingPhases();
			if (pricingPhases != null) {
				List<PricingPhase> list2 = pricingPhases.getPricingPhaseList();
				if (list2 != null) {
					pricingPhase = CollectionsKt.first(list2);
				}
			}
		}


		return pricingPhase;
	}

	/**
	 * Same source as getFormattedPrice: the first offer's first phase, then the SKU's period, then
	 * "".
	 */
	public final String getSubscriptionPeriod() {
		String result;
		PricingPhase pricingPhase = getPricingPhase();
		String fromSku = null;
		String fromPhase = pricingPhase != null ? pricingPhase.getBillingPeriod() : null;
		if (fromPhase == null) {
			SkuDetails skuDetails = this.sku;
			if (skuDetails != null) {
				fromSku = skuDetails.getSubscriptionPeriod();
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

	public final String getTitle() {
		Object title;
		String skuTitle;
		ProductDetails productDetails = this.product;
		String fromSku = null;
		String fromProduct = productDetails != null ? productDetails.getTitle() : null;
		if (fromProduct == null) {
			SkuDetails skuDetails = this.sku;
			if (skuDetails != null) {
				try {
					// The SKU's raw JSON is parsed into a map, and its "name" entry wins over
					// getTitle. A missing or null entry, or any parse failure caught below, falls
					// back to getTitle.
					Object parsed = new Gson().fromJson(skuDetails.getOriginalJson(),
							new com.google.gson.reflect.TypeToken<Map<String, Object>>() {}.getType());

					Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(\n       \u2026>() {}.type\n            )");

					Object name = ((Map) parsed).get("name");
					String nameString = name != null ? name.toString() : null;

					if (nameString == null) {
						skuTitle = skuDetails.getTitle();

						Intrinsics.checkNotNullExpressionValue(skuTitle, "title");
					} else {
						skuTitle = nameString;
					}
				} catch (Exception e) {
					skuTitle = skuDetails.getTitle();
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
	 * The store id of the plan's product or SKU; "" for an empty plan.
	 */
	public final String productId() {
		if (this.product != null) {
			return this.product.getProductId();
		}
		return this.sku != null ? this.sku.getSku() : "";
	}

	/**
	 * The regular price (micros): the first phase of the first offer, as getPriceAmountMicros.
	 */
	public final long originalPrice() {
		return getPriceAmountMicros();
	}

	/**
	 * The price the active offer charges first (micros), as getPaidPriceAmountMicros.
	 */
	public final long discountedPrice() {
		return getPaidPriceAmountMicros();
	}

	/**
	 * True only for a product plan whose active paid price differs from the first offer's
	 * first-phase price. Example: first offer [9990000] and active newuser offer [4990000] give
	 * 4990000 != 9990000, so the result is true. A SKU-only plan is always false.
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

	/**
	 * Product data decides whenever the active offer has a phase list: true on any zero-priced
	 * phase, false otherwise, with no SKU fallback. Only without such a list does a non-empty SKU
	 * free-trial period count.
	 */
	public final boolean hasFreeTrial() {
		String freeTrialPeriod;
		SubscriptionOfferDetails activePlan = getActivePlan();
		boolean noTrial = true;
		if (activePlan != null) {
			PricingPhases pricingPhases = activePlan.getPricingPhases();
			if (pricingPhases != null) {
				List<PricingPhase> list = pricingPhases.getPricingPhaseList();
				if (list != null) {
					if (list.isEmpty()) {
						return false;
					}
					for (PricingPhase pricingPhase : list) {
						if (pricingPhase.getPriceAmountMicros() == 0) {
							return true;
						}
					}
					return false;
				}
			}
		}

		SkuDetails skuDetails = this.sku;
		if (skuDetails != null) {
			freeTrialPeriod = skuDetails.getFreeTrialPeriod();
		} else {
			freeTrialPeriod = null;
		}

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

		PricingPhases pricingPhases = plan.getPricingPhases();
		if (pricingPhases != null) {
			Iterable list = pricingPhases.getPricingPhaseList();
			if (list != null) {
				Iterator it = list.iterator();
				while (true) {
					if (it.hasNext()) {
						obj = it.next();
						// > 0 skips free phases. If every phase is free, or the list is empty, the
						// loop ends with null.
						if (((PricingPhase) obj).getPriceAmountMicros() > 0) {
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
		// activePlan is left out because it is derived from product.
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
		StringBuilder sb = new StringBuilder("BillingPlan(product=");
		sb.append(this.product);
		sb.append(", sku=");
		sb.append(this.sku);
		sb.append(')');
		return sb.toString();
	}
}
