package data;

import android.os.SystemClock;

import timber.log.Timber;

/**
 * Measures one request, from the call's start to the first byte of its response body; a request
 * carries it as a tag (Request.Builder.tag(RequestTimer.class, timer)).
 */
public final class RequestTimer {
    public final String name;
    private long startedAt = -1L;

    public RequestTimer(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        // Logs nothing when start() was never called; startedAt stays -1 until then.
        if (startedAt < 0) return;
        // Monotonic clock, so wall-clock changes cannot skew the result.
        long elapsedMs = SystemClock.elapsedRealtime() - startedAt;
        Timber.Forest.tag("LogService");
        Timber.Forest.d("%s took %d ms", name, elapsedMs);
    }
}
