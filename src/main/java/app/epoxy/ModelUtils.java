/*
 * Static helpers: one stores an int under a key in named shared preferences, one turns a style
 * code into a label for the models' toString, and one appends to a builder and returns its whole
 * text.
 */
package app.epoxy;

import android.content.SharedPreferences;

import ixvelio.app.remove.IxveLioApplication;

public final class ModelUtils {

    public static void putIntPreference(IxveLioApplication application,
                                        String name,
                                        int mode,
                                        String key,
                                        int value) {
        SharedPreferences prefs = application.getSharedPreferences(name, mode);
        // apply() commits in memory and writes to disk asynchronously, so this returns before the
        // write completes.
        prefs.edit().putInt(key, value).apply();
    }

    public static String styleName(int style) {
        switch (style) {
            case 1:
                return "SMALL";
            case 2:
                return "MEDIUM";
        }
        // Any other code, including 0, yields the text null.
        return "null";
    }

    public static String appendAndBuild(StringBuilder stringBuilder, int prefix, String header) {
        stringBuilder.append(prefix).append(header);
        return stringBuilder.toString();
    }
}
