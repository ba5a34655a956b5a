package repository

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.model.SnapImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Source of the device's photos and albums (read through the context's content resolver). */
class ImageRepository(val context: Context) {

    /**
     * One page of an album's images, newest first: [limit] images from [offset]. The album is a
     * bucket name; ALL_PHOTOS_ID ("-1000L", the picker's "All photos" entry) takes every bucket.
     * TIFF images are left out, as in the album list.
     */
    suspend fun getImages(album: String, limit: Int, offset: Int): List<SnapImage> = withContext(Dispatchers.IO) {
        // Each "?" takes the next args entry in order, so a condition with a placeholder and its
        // argument are added together.
        val conditions = mutableListOf("mime_type != ?")
        val args = mutableListOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff") ?: "")
        // Has no placeholder, so putting it first leaves the argument order alone.
        if (Build.VERSION.SDK_INT >= 29) conditions.add(0, "_size > 0")
        if (album != ALL_PHOTOS_ID) {
            // Images with no bucket name make the album named "" (the storage section).
            conditions.add(if (album.isEmpty()) "(bucket_display_name IS NULL OR bucket_display_name = ?)" else "bucket_display_name = ?")
            args.add(album)
        }
        val projection = arrayOf("_id", "_display_name", "datetaken", "bucket_display_name")
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Both branches ask for the same selection, order and page: limit 30, offset 60 becomes
        // "date_added DESC LIMIT 30 OFFSET 60" below.
        val cursor = if (Build.VERSION.SDK_INT >= 30) {
            val queryArgs = Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, conditions.joinToString(" AND "))
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args.toTypedArray())
                putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "date_added DESC")
                putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
            }
            context.contentResolver.query(uri, projection, queryArgs, null)
        } else {
            context.contentResolver.query(
                uri, projection, conditions.joinToString(" AND "), args.toTypedArray(),
                "date_added DESC LIMIT $limit OFFSET $offset"
            )
        }
        // A null cursor gives an empty list.
        cursor?.use {
            val images = ArrayList<SnapImage>(it.count)
            while (it.moveToNext()) {
                // Column indexes follow the projection: 0 _id, 1 _display_name, 2 datetaken, 3
                // bucket_display_name; change both together.
                val id = it.getLong(0)
                images.add(
                    SnapImage(
                        ContentUris.withAppendedId(uri, id),
                        if (it.isNull(2)) null else it.getLong(2),
                        it.getString(1),
                        id,
                        it.getString(3)
                    )
                )
            }
            images
        } ?: emptyList()
    }

    companion object {
        const val ALL_PHOTOS_ID = "-1000L"
    }
}
