package storage;

import android.content.Context;

/** Integer counters in SharedPreferences. */
public final class IntPreferenceWriter {
    private IntPreferenceWriter() {
    }

    /** The stored value of key (or defaultValue) plus increment; nothing is written. */
    public static int readIncremented(Context context, String name, int mode, String key, int defaultValue, int increment) {
        // A missing key yields defaultValue + increment. The sum wraps past Integer.MAX_VALUE.
        return context.getSharedPreferences(name, mode).getInt(key, defaultValue) + increment;
    }

    public static void saveInt(Context context, String name, int mode, String key, int value) {
        // apply() writes to disk in the background. Reads see the new value at once.
        context.getSharedPreferences(name, mode).edit().putInt(key, value).apply();
    }
}
