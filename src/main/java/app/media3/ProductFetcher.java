/*
 * Suspends a coroutine until the billing library returns subscription details for the given ids,
 * then resumes it with a PurchasesResult pairing the BillingResult with one BillingPlan per
 * returned item. The feature check picks the path: the product-details query when supported,
 * otherwise the SKU-details query. Each listener logs a non-zero response code but still resumes
 * with whatever list arrived, provided the continuation is still active. The no-op handler
 * singletons serve as the cancellation callbacks.
 */
package app.media3;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import timber.log.Timber;

import app.model.BillingPlan;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ixvelio.app.remove.error.GetProductsFailedException;
import ixvelio.app.remove.error.GetSkusFailedException;

public final class ProductFetcher {

	/**
	 * Returns the coroutine-suspended marker from getResult while the query is outstanding, or the
	 * PurchasesResult directly if a listener already resumed; on the product path a null id or an
	 * empty id list throws IllegalArgumentException before any query is sent.
	 */
	public static final Object queryDetails(BillingClient billingClient, List<String> ids, Continuation<? super PurchasesResult> cont) {
		try {
			CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(cont), 1);
			// Cancellability is set up before either listener can resume, so cancelling the
			// caller's job reaches this continuation.
			cancellableContinuationImpl.initCancellability();
			BillingClient billingClientImpl = billingClient;
			// Product details are queried when supported, SKU details otherwise
			BillingResult supportResult = billingClientImpl.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);
			// Response code 0 is the billing library's OK code, so any other code selects the SKU
			// path.
			if (supportResult.getResponseCode() == 0) {
				// collectionSizeOrDefault presizes to the id count, falling back to 10 only for
				// non-collection iterables.
				ArrayList productList = new ArrayList(CollectionsKt.collectionSizeOrDefault(ids, 10));
				for (String id : ids) {
					if (id == null) {
						throw new IllegalArgumentException("Product id must be provided.");
					}
					// Every product is typed "subs" here, so all products are of one type.
					productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType("subs").build());
				}
				// Reached with ids = [], which builds an empty productList and fails here, so no
				// query starts.
				if (productList.isEmpty()) {
					throw new IllegalArgumentException("Product list cannot be empty.");
				}
				QueryProductDetailsParams st = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
				ProductDetailsResponseListener p = new ProductDetailsResponseListener() {
					@Override
					public final void onProductDetailsResponse(BillingResult result, List<ProductDetails> list) {
						// Failure is only logged; there is no return, so the coroutine still
						// resumes with this result and the plans built from list.
						if (result.getResponseCode() != 0) {
							String message = new StringBuilder("Unable to get products ")
									.append(result.getResponseCode()).append(' ').append(result.getDebugMessage()).toString();
							Throwable throwable = new GetProductsFailedException(message);
							Timber.Forest.e(throwable);
						}
						// isActive is false once the caller is cancelled or the continuation has
						// already completed, and skipping then avoids a second resume.
						if (cancellableContinuationImpl.isActive()) {
							ArrayList plans = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
							for (ProductDetails details : list) {
								plans.add(new BillingPlan(details, null, 2));
							}
							cancellableContinuationImpl.resume(new PurchasesResult(result, plans), FetchErrorHandler.INSTANCE);
						}
					}
				};
				// The callback fires on the main thread once the query finishes.
				billingClientImpl.queryProductDetailsAsync(st, p);
			} else {
				ArrayList productList = new ArrayList(ids);
				SkuDetailsResponseListener skuListener = new SkuDetailsResponseListener() {
					@Override
					public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
						if (result.getResponseCode() != 0) {
							String message = new StringBuilder("Unable to get skus ")
									.append(result.getResponseCode()).append(' ').append(result.getDebugMessage()).toString();
							Throwable throwable = new GetSkusFailedException(message);
							Timber.Forest.e(throwable);
						}
						if (cancellableContinuationImpl.isActive()) {
							List listEmptyList = list;
							// A null list is treated as empty, so for example a failed SKU query
							// resumes with zero plans alongside its BillingResult.
							if (list == null) {
								listEmptyList = EmptyList.INSTANCE;
							}
							ArrayList plans = new ArrayList(CollectionsKt.collectionSizeOrDefault(listEmptyList, 10));
							for (SkuDetails details : (List<SkuDetails>) listEmptyList) {
								plans.add(new BillingPlan(null, details, 1));
							}
							cancellableContinuationImpl.resume(new PurchasesResult(result, plans), SkuErrorHandler.INSTANCE);
						}
					}
				};
				// The ids are sent as SKUs of type "subs" through the copied list.
				billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(productList).setType("subs").build(), skuListener);
			}
			return cancellableContinuationImpl.getResult();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased, so the original throwable propagates with its own
		// type.
		throw (T) thrown;
	}
}
