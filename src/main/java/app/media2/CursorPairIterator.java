/*
 * Advances the first cursor on each invoke and hands back the second cursor while a row remains; a
 * null return means the first cursor has run out of rows.
 */
package app.media2;

import android.database.Cursor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CursorPairIterator extends Lambda implements Function0 {
    public final Cursor cursor;
    public final Cursor secondCursor;

    public CursorPairIterator(Cursor cursor, Cursor secondCursor) {
        super(0);
        this.cursor = cursor;
        this.secondCursor = secondCursor;
    }

    @Override
    public Object invoke() {
        if (this.cursor.moveToNext()) {
            return this.secondCursor;
        }
        return null;
    }
}
