/*
 * Stores one boolean in a named shared preferences file. apply updates memory at once and writes
 * to disk in the background.
 */
package app.dialogs;

import ixvelio.app.remove.IxveLioApplication;

public final class PreferenceWriter {
    public static void saveBoolean(IxveLioApplication application, String name, int mode, String key, boolean value) {
        application.getSharedPreferences(name, mode).edit().putBoolean(key, value).apply();
    }
}
