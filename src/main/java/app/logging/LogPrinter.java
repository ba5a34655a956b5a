package app.logging;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Forwards each message to OkHttp's platform logger at INFO level, with no throwable.
 */
public final class LogPrinter
  implements HttpLoggingInterceptor.Logger
{
  @Override
  public void log(String message)
  {
    Intrinsics.checkNotNullParameter(message, "message");
    int level = Platform.INFO;
    Platform.get().log(message, level, null);
  }
}
