package app.media3

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.media2.FileCopier
import app.model.AnimeContext
import app.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import java.io.File
import java.io.FileOutputStream

/**
 * The anime session shared by the style picker, the quality sheet and the result screen, and the
 * video files of its results.
 */
class AnimeRepository(
    val context: Context,
    val apiService: ApiService,
    private val fileCopier: FileCopier,
) {
    /** The chosen effect, render type and result of the current session. */
    @JvmField
    var animeContext: AnimeContext = AnimeContext()

    /** Downloads the generated video into the app's files; returns its path. */
    suspend fun downloadVideo(url: String): String = withContext(Dispatchers.IO) {
        // A null result from the download job becomes an exception, so callers always get a path.
        AnimeVideoDownloadJob(this@AnimeRepository, url).invokeSuspend()
            ?: throw IllegalStateException("empty video response")
    }

    /**
     * Copies a downloaded video into the gallery (Movies/<app name>); returns the gallery file's
     * path, which sharing hands to the FileProvider (the entry's uri where the store names no file).
     */
    suspend fun saveVideo(internalPath: String): String = withContext(Dispatchers.IO) {
        val file = File(internalPath)
        val folder = context.getString(R.string.app_name)
        val resolver = context.contentResolver
        // From API 29 the entry is written through MediaStore with RELATIVE_PATH; DATA is only
        // read back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/" + folder)
            }
            val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IllegalStateException("unable to create a gallery entry")
            resolver.openOutputStream(uri)!!.let { fileCopier.copyFile(it, file) }
            // When the query returns no cursor, no row or no path, the uri string is returned
            // instead.
            resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.toString()
        } else {
            // Before API 29 the file is written under the public Movies folder and registered
            // through the DATA column.
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), folder)
            // The mkdirs result is not checked; an existing folder is fine.
            dir.mkdirs()
            val target = File(dir, file.name)
            fileCopier.copyFile(FileOutputStream(target), file)
            val values = ContentValues().apply {
                put(MediaStore.Video.Media.DATA, target.absolutePath)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            }
            // The inserted entry's uri is not used; callers get the file path.
            resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            target.absolutePath
        }
    }
}
