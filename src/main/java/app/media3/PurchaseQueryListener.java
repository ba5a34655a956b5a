/*
 * Receives the billing library's purchase-query response and turns it into a coroutine result. The
 * constructor stores the continuation, and the callback logs failures and then resumes only on
 * success. The state filter runs before resume, so the resumed list never contains a purchase
 * whose state is not 1.
 */
package app.media3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import com.android.billingclient.api.Purchase;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import ixvelio.app.remove.error.QueryPurchasedFailedException;

/**
 * Resumes a coroutine with the purchases in the purchased state, dropping pending ones.
 */
public final class PurchaseQueryListener implements PurchasesResponseListener {

	public final CancellableContinuation<List<? extends Purchase>> continuation;

	public PurchaseQueryListener(CancellableContinuation<? super List<? extends Purchase>> continuation) {
		super();
		// The unchecked cast drops the wildcard so a plain List of Purchase can be passed to
		// resume.
		this.continuation = (CancellableContinuation<List<? extends Purchase>>) (CancellableContinuation) continuation;
	}

	@Override
	public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
		Intrinsics.checkNotNullParameter(result, "result");
		Intrinsics.checkNotNullParameter(list, "purchases");
		// Logging does not stop the method; the check below decides whether to resume.
		if (result.getResponseCode() != 0) {
			String message = new StringBuilder("Unable to query purchases ")
					.append(result.getResponseCode()).append(' ').append(result.getDebugMessage()).toString();
			Throwable throwable = new QueryPurchasedFailedException(message);
			Timber.Forest.e(throwable);
		}
		// On a non-zero response code this listener never resumes the continuation, and it also
		// skips resuming once the continuation is cancelled or completed.
		if (result.getResponseCode() == 0 && this.continuation.isActive()) {
			ArrayList<Purchase> purchased = new ArrayList<>();
			// Example: states [1, 2, 1] resume the coroutine with the first and third purchases,
			// in their original order.
			for (Purchase purchase : list) {
				// Pending purchases have state 2 and only purchased ones (state 1) are kept.
				int state = purchase.getPurchaseState();
				if (state == 1) {
					purchased.add(purchase);
				}
			}
			this.continuation.resume(purchased, PurchaseErrorHandler.INSTANCE);
		}
	}
}
