package app.media3

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import app.media2.FileCopier
import app.model.AnimeContext
import app.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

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
        AnimeVideoDownloadJob(this@AnimeRepository, url).invokeSuspend()
            ?: throw IllegalStateException("empty video response")
    }

    /** Copies a downloaded video into the gallery (Movies/<app>); returns its gallery uri. */
    suspend fun saveVideo(internalPath: String): String = withContext(Dispatchers.IO) {
        val file = File(internalPath)
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/Remove")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IllegalStateException("unable to create a gallery entry")
        resolver.openOutputStream(uri)!!.use { fileCopier.copyFile(it, file) }
        uri.toString()
    }
}
