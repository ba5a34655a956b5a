/*
 * A one-argument Kotlin function that ignores its argument and returns Unit. It serves as the load
 * callback when showRewardAd starts a rewarded load with nothing to do with the result.
 */
package ixvelio.app.remove.repository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpRewardAdAction extends Lambda implements Function1 {
  public static final NoOpRewardAdAction INSTANCE = new NoOpRewardAdAction();

  public NoOpRewardAdAction() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    return Unit.INSTANCE;
  }
}
