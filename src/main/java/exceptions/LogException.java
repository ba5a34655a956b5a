package exceptions;

/** Carries the stack trace of the place that logs it; it is logged, never thrown. */
public final class LogException extends Exception {
}
