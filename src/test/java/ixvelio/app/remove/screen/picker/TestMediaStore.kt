package ixvelio.app.remove.screen.picker

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * The device's image table for tests (authority "media"): rows go in through the ContentResolver,
 * queries honour selection, order, limit and offset, and an image's bytes are its _data file.
 */
class TestMediaStore : ContentProvider() {
    /**
     * One in-memory database per provider instance, so each setUp starts with an empty table.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, datetaken INTEGER, " +
                "bucket_display_name TEXT, mime_type TEXT, date_added INTEGER, _size INTEGER, _data TEXT)"
        )
        return true
    }

    /**
     * The new row id is appended to the URI, e.g. id 7 gives ".../media/7"; openFile reads it back
     * from the last path segment.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insert("images", null, values))

    override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor {
        // -1 means no limit. SQLite's "offset,count" form: offset 20 and limit 10 give "20,10",
        // i.e. rows 21–30. The offset is ignored when there is no limit.
        val limit = args?.getInt(ContentResolver.QUERY_ARG_LIMIT, -1) ?: -1
        val offset = args?.getInt(ContentResolver.QUERY_ARG_OFFSET, 0) ?: 0
        return SQLiteQueryBuilder().apply { tables = "images" }.query(
            db, projection, args?.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
            args?.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null,
            args?.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), if (limit >= 0) "$offset,$limit" else null
        )
    }

    /**
     * The older signature goes through the Bundle form, so both filter and sort the same way.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
        query(uri, p, Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, s)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, a)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, o)
        }, null)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = db.rawQuery("SELECT _data FROM images WHERE _id = ?", arrayOf(uri.lastPathSegment)).use {
            it.moveToFirst(); it.getString(0)
        }
        // Opened read-only whatever mode is asked for.
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}
