/*
 * Turns the current row of an image cursor into a Media value. When the row can't be read it
 * returns null and logs the error instead of throwing.
 */
package app.media2;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.model.Media;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class ImageFromCursorMapper extends Lambda implements Function1 {
    public static final ImageFromCursorMapper INSTANCE = new ImageFromCursorMapper();

    public ImageFromCursorMapper() {
        super(1);
    }

    @Override // fh.Function1
    public Object invoke(Object obj) {
        Long dateAdded;
        Cursor it = (Cursor) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Media media = null;
        try {
            // A missing or null bucket name becomes an empty string rather than failing the row.
            int columnIndex = it.getColumnIndex("bucket_display_name");
            String bucketName = it.isNull(columnIndex) ? null : it.getString(columnIndex);
            if (bucketName == null) {
                bucketName = "";
            }
            int columnIndex2 = it.getColumnIndex("_id");
            Long id = it.isNull(columnIndex2) ? null : Long.valueOf(it.getLong(columnIndex2));
            // _id is required: a null id throws here, and the catch below turns that into a null
            // result.
            Objects.requireNonNull(id);
            long idValue = id.longValue();
            // The content URI is the external images URI with the id appended as a path segment,
            // so id 42 gives a URI ending in /42.
            Uri uriWithAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, idValue);
            Intrinsics.checkNotNullExpressionValue(uriWithAppendedId, "withAppendedId(MediaStor\u2026EXTERNAL_CONTENT_URI, id)");
            int columnIndex3 = it.getColumnIndex("date_added");
            if (it.isNull(columnIndex3)) {
                dateAdded = null;
            } else {
                dateAdded = Long.valueOf(it.getLong(columnIndex3));
            }
            // A null date_added is stored as 0.
            media = new Media(bucketName, uriWithAppendedId, dateAdded != null ? dateAdded.longValue() : 0L);
        } catch (Exception e) {
            // Any failure while reading the row ends here; the tag applies only to the next log
            // call, so this error is tagged LogService.
            Timber.Forest logger = Timber.Forest;
            logger.tag("LogService");
            logger.e(e, "Unable to getImage from cursor");
        }
        return media;
    }
}
