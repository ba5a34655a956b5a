package app.media3;

import functions.Function1;

import intrinsics.Intrinsics;

import runtime.Lambda;

import unit.Unit;

/**
 * Cancellation handler for the SKU-details resume. It ignores the throwable and does nothing.
 */
public final class SkuErrorHandler extends Lambda implements Function1 {
	public static final SkuErrorHandler INSTANCE = new SkuErrorHandler();

	public SkuErrorHandler() {
		super(1);
	}

	@Override
	public Object invoke(Object invoke)  {
		Throwable throwable = (Throwable) invoke;
		Intrinsics.checkNotNullParameter(throwable, "it");
		return Unit.INSTANCE;
	}
}
