package mappers;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Error handler of Home's ad queue subscription: an error there only costs the ad, so it is
 * logged and the screen goes on.
 */
public final class ValueMapper implements Consumer<Throwable> {
    public static final ValueMapper INSTANCE = new ValueMapper();

    private ValueMapper() {
    }

    @Override
    public void accept(Throwable error) {
        // Logged at error level, so a planted CrashReportingTree reports it as a non-fatal.
        Timber.e(error, "Home ad queue failed");
    }
}
