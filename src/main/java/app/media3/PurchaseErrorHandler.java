/*
 * Cancellation callback used by PurchaseQueryListener when resuming: it rejects a null throwable
 * and otherwise does nothing, returning Unit.
 */
package app.media3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PurchaseErrorHandler extends Lambda implements Function1 {
	public static final PurchaseErrorHandler INSTANCE = new PurchaseErrorHandler();

	public PurchaseErrorHandler() {
		super(1);
	}

	@Override
	public Object invoke(Object invoke) {
		Throwable throwable = (Throwable) invoke;
		Intrinsics.checkNotNullParameter(throwable, "it");
		return Unit.INSTANCE;
	}
}
