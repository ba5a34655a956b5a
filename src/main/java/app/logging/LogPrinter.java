package app.logging;

import kotlin.jvm.internal.Intrinsics;

import app.platform.Logger2;

/**
 * Forwards each message to the shared Logger2 instance; the mask 6 leaves the remaining arguments
 * at their defaults.
 */
public final class LogPrinter
  implements LoggingInterceptor.LogSink
{
  @Override
  public void log(String message)
  {
    Intrinsics.checkNotNullParameter(message, "message");
    Logger2.Level level = Logger2.DEFAULT_LEVEL;
    Logger2.log$default(Logger2.INSTANCE, message, 0, null, 6, null);
  }
}
