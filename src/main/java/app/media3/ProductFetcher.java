package app.media3;

import android.text.TextUtils;

import billingimpl.BillingClientImpl;
import billingimpl.BillingResponseCode;
import billingimpl.BillingResult;
import billingimpl.ConnectResponseCallback;
import billingimpl.ProductDetails;
import billingimpl.ProductDetailsListener;
import billingimpl.ProductDetailsQuery;
import billingimpl.ProductDetailsTimeout;
import billingimpl.PurchaseQuery;
import billingimpl.QueryProductDetailsTask;
import billingimpl.QuerySkuDetailsTask;
import billingimpl.SkuId;

import billingutil.BillingLog;
import billingutil.ImmutableLists;

import collections.CollectionSizes;
import collections.EmptyList;

import com.android.billingclient.api.SkuDetails;

import continuation.Continuation;

import coroutines.CancellableContinuationImpl;

import coroutineutil.Continuations;

import holders.TaggedValue;

import logging.AppLogHolder;

import app.model.BillingPlan;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ixvelio.app.remove.error.GetProductsFailedException;
import ixvelio.app.remove.error.GetSkusFailedException;

public final class ProductFetcher {

	/**
	 * Fetches subscription plans for the given ids and suspends until a billing callback resumes
	 * the continuation. Returns the continuation's result, which may be the suspended marker.
	 * Empty ids or a null id throw IllegalArgumentException through sneakyThrow.
	 */
	public static final Object queryDetails(android.support.v4.media.c_2 billingClient, List<String> ids, Continuation<? super PurchasesResult<? extends List<BillingPlan>>> cont) {
		try {
			CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(Continuations.intercepted(cont), 1);
			cancellableContinuationImpl.initCancellability();
			BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
			// Product details are queried when supported, SKU details otherwise
			BillingResult supportResult = !billingClientImpl.isReady() ? BillingResponseCode.SERVICE_DISCONNECTED : billingClientImpl.productDetailsSupported ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED;
			if (supportResult.responseCode == 0) {
				// Sized to the id count, or to 10 when the size is unknown.
				ArrayList productList = new ArrayList(CollectionSizes.sizeOrDefault(ids, 10));
				for (String id : ids) {
					ProductDetailsQuery.Product.Builder t = new ProductDetailsQuery.Product.Builder();
					t.productId = id;
					// Every product is typed "subs" here, so the mixed-type check below cannot
					// trip on these ids.
					t.productType = "subs";
					if (t.productId == null) {
						throw new IllegalArgumentException("Product id must be provided.");
					}
					productList.add(new ProductDetailsQuery.Product(t));
				}
				// The query rejects an empty product list, so an empty ids list fails here instead
				// of suspending.
				if (productList.isEmpty()) {
					throw new IllegalArgumentException("Product list cannot be empty.");
				}
				boolean hasInApp = false;
				boolean hasSubs = false;
				for (ProductDetailsQuery.Product product : (ArrayList<ProductDetailsQuery.Product>) productList) {
					hasInApp |= product.productType.equals("inapp");
					hasSubs |= product.productType.equals("subs");
				}
				if (hasInApp && hasSubs) {
					throw new IllegalArgumentException("All products should be of the same product type.");
				}
				ProductDetailsQuery.Builder u = new ProductDetailsQuery.Builder();
				u.productList = ImmutableLists.copyOf(productList);
				ProductDetailsQuery st = new ProductDetailsQuery(u);
				ProductDetailsListener p = new ProductDetailsListener() {
					@Override
					public final void onProductDetailsResponse(BillingResult result, List<ProductDetails> list) {
						// Failures are logged at level 6 to every tree but still resume the caller
						// with the failing result, so callers must check its response code.
						if (result.responseCode != 0) {
							String message = android.support.v4.media.d_2.a("Unable to get products ")
									.append(result.responseCode).append(' ').append(result.debugMessage).toString();
							Throwable throwable = new GetProductsFailedException(message);
							Objects.requireNonNull(AppLogHolder.INSTANCE);
							AppLogHolder.LogTree[] logTreeArr = AppLogHolder.trees;
							int length = logTreeArr.length;
							int i;
							for (i = 0; i < length; i++) {
								AppLogHolder.LogTree logTree = logTreeArr[i];
								logTree.log(6, throwable);
							}
						}
						// A cancelled caller gets nothing; resuming only while active avoids
						// resuming twice after a timeout or cancellation.
						if (cancellableContinuationImpl.isActive()) {
							ArrayList plans = new ArrayList(CollectionSizes.sizeOrDefault(list, 10));
							for (ProductDetails details : list) {
								// Plans built from product details carry no SKU details.
								plans.add(new BillingPlan(details, null, 2));
							}
							cancellableContinuationImpl.resume(new PurchasesResult(result, plans), FetchErrorHandler.INSTANCE);
						}
					}
				};
				// Readiness is checked again because the client may disconnect after the support
				// check.
				if (!billingClientImpl.isReady()) {
					p.onProductDetailsResponse(BillingResponseCode.SERVICE_DISCONNECTED, new ArrayList());
				} else {
					if (!billingClientImpl.productDetailsSupported) {
						int i = BillingLog.level;
						p.onProductDetailsResponse(BillingResponseCode.FEATURE_NOT_SUPPORTED, new ArrayList());
					} else {
						// A null return means the task was not scheduled, so the failure result is
						// delivered at once. Otherwise the callback fires on the callback handler,
						// or through the timeout after 30000 ms.
						if (billingClientImpl.executeAsync(new QueryProductDetailsTask(billingClientImpl, st, p), 30000L, new ProductDetailsTimeout(p), billingClientImpl.getCallbackHandler()) == null) {
							p.onProductDetailsResponse(billingClientImpl.getFailureResult(), new ArrayList());
						}
					}
				}
			} else {
				// SKU fallback when product details are disconnected or unsupported.
				ArrayList productList = new ArrayList(ids);
				ConnectResponseCallback skuListener = new ConnectResponseCallback() {
					@Override
					public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
						if (result.responseCode != 0) {
							String message = android.support.v4.media.d_2.a("Unable to get skus ")
									.append(result.responseCode).append(' ').append(result.debugMessage).toString();
							Throwable throwable = new GetSkusFailedException(message);
							Objects.requireNonNull(AppLogHolder.INSTANCE);
							AppLogHolder.LogTree[] logTreeArr = AppLogHolder.trees;
							int length = logTreeArr.length;
							int i;
							for (i = 0; i < length; i++) {
								AppLogHolder.LogTree logTree = logTreeArr[i];
								logTree.log(6, throwable);
							}
						}
						if (cancellableContinuationImpl.isActive()) {
							// SKU callbacks may pass a null list; it is treated as empty.
							List listEmptyList = list;
							if (list == null) {
								listEmptyList = EmptyList.INSTANCE;
							}
							ArrayList plans = new ArrayList(CollectionSizes.sizeOrDefault(listEmptyList, 10));
							for (SkuDetails details : (List<SkuDetails>) listEmptyList) {
								plans.add(new BillingPlan(null, details, 1));
							}
							cancellableContinuationImpl.resume(new PurchasesResult(result, plans), SkuErrorHandler.INSTANCE);
						}
					}
				};
				if (!billingClientImpl.isReady()) {
					// A null list here relies on the null handling above.
					skuListener.onSkuDetailsResponse(BillingResponseCode.SERVICE_DISCONNECTED, null);
				} else {
					if (!TextUtils.isEmpty("subs")) {
						ArrayList skuDetailsParams = new ArrayList();
						for (String id : (ArrayList<String>) productList) {
							TaggedValue skuQuery = new TaggedValue(2);
							skuQuery.value = id;
							// Empty or null ids are rejected before the query is sent.
							if (TextUtils.isEmpty((String) skuQuery.value)) {
								throw new IllegalArgumentException("SKU must be set.");
							}
							skuDetailsParams.add(new SkuId((String) skuQuery.value));
						}
						if (billingClientImpl.executeAsync(new QuerySkuDetailsTask(billingClientImpl, "subs", skuDetailsParams, skuListener), 30000L, new PurchaseQuery(skuListener, 0), billingClientImpl.getCallbackHandler()) == null) {
							skuListener.onSkuDetailsResponse(billingClientImpl.getFailureResult(), null);
						}
					} else {
						int i = BillingLog.level;
						skuListener.onSkuDetailsResponse(BillingResponseCode.EMPTY_SKU_TYPE, null);
					}
				}
			}
			return cancellableContinuationImpl.getResult();
		} catch (Throwable thrown) {
			// Checked exceptions pass through unchanged without being declared.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
