package app.media3;

import billingimpl.BillingResult;
import billingimpl.PurchasesListener;

import com.android.billingclient.api.Purchase;

import coroutines.CancellableContinuation;

import intrinsics.Intrinsics;

import logging.AppLogHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import ixvelio.app.remove.error.QueryPurchasedFailedException;

/**
 * Resumes a coroutine with the purchases whose mapped state is 1, dropping those whose raw
 * purchaseState is 4.
 */
public final class PurchaseQueryListener implements PurchasesListener {

	public final CancellableContinuation<List<? extends Purchase>> continuation;

	public PurchaseQueryListener(CancellableContinuation<? super List<? extends Purchase>> continuation) {
		super();
		this.continuation = (CancellableContinuation<List<? extends Purchase>>) (CancellableContinuation) continuation;
	}

	@Override
	public final void onPurchasesResponse(BillingResult result, List<Purchase> list) {
		Intrinsics.checkNotNullParameter(result, "result");
		Intrinsics.checkNotNullParameter(list, "purchases");
		// A failing response is logged at level 6 and never resumes the continuation from this
		// listener.
		if (result.responseCode != 0) {
			String message = android.support.v4.media.d_2.a("Unable to query purchases ")
					.append(result.responseCode).append(' ').append(result.debugMessage).toString();
			Throwable throwable = new QueryPurchasedFailedException(message);
			Objects.requireNonNull(AppLogHolder.INSTANCE);
			AppLogHolder.LogTree[] logTreeArr = AppLogHolder.trees;
			int length = logTreeArr.length;
			int i;
			for (i = 0; i < length; i++) {
				AppLogHolder.LogTree logTree = logTreeArr[i];
				logTree.log(6, throwable);
			}
		}
		// Resumes only on success and while the caller is still waiting, so a cancelled caller is
		// not resumed.
		if (result.responseCode == 0 && this.continuation.isActive()) {
			ArrayList<Purchase> purchased = new ArrayList<>();
			for (Purchase purchase : list) {
				JSONObject json = purchase.c;
				// A raw purchaseState of 4 maps to 2, any other value to 1; only state 1 is kept
				int state = json.optInt("purchaseState", 1) != 4 ? 1 : 2;
				if (state == 1) {
					purchased.add(purchase);
				}
			}
			this.continuation.resume(purchased, PurchaseErrorHandler.INSTANCE);
		}
	}
}
