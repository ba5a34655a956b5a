/*
 * Orders album names alphabetically, ignoring letter case, through one shared stateless INSTANCE;
 * both arguments are cast to String, and a null argument fails the non-null check.
 */
package app.media2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class AlbumNameComparator implements Comparator {
    public static final AlbumNameComparator INSTANCE = new AlbumNameComparator();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        String album1 = (String) first;
        String album2 = (String) second;
        Intrinsics.checkNotNullExpressionValue(album1, "album1");
        Intrinsics.checkNotNullExpressionValue(album2, "album2");
        return album1.compareToIgnoreCase(album2);
    }
}
