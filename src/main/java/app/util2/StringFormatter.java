/*
 * Formats with only the first maxArgs arguments, padding with nulls if args is shorter, and labels
 * the non-null check with name.
 */
package app.util2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class StringFormatter {
    public static String formatArgs(Object[] args, int maxArgs, String format, String name) {
        String result = String.format(format, Arrays.copyOf(args, maxArgs));
        Intrinsics.checkNotNullExpressionValue(result, name);
        return result;
    }
}
