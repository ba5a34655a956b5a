package ixvelio.app.remove

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * The device's media tables for tests that save (authority "media"): nothing to pick from; each
 * saved row is kept, and its bytes go to gallery_<id> in the cache.
 */
class TestGallery : ContentProvider() {
    val rows = mutableListOf<ContentValues>()
    override fun onCreate() = true
    /**
     * Ids start at 1 in insert order, so the first saved image's bytes go to gallery_1. The values
     * are copied into the kept row.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, rows.size + 1L).also { rows += ContentValues(values) }
    /**
     * An empty cursor with the asked columns: every query finds nothing to pick.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor = MatrixCursor(p ?: arrayOf("_id"))
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, "gallery_${uri.lastPathSegment}"), ParcelFileDescriptor.parseMode(mode))
    /**
     * Update reports one row changed and delete reports none, whatever is passed.
     */
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 1
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}
