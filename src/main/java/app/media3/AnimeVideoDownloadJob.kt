/*
 * Downloads the video at the given URL through the repository's API service and streams the
 * response body into a new .mp4 file in a videos folder under the app's files directory.
 * invokeSuspend returns that file's absolute path, or null when the response has no body.
 */
package app.media3

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

internal class AnimeVideoDownloadJob(
    private val repository: AnimeRepository,
    private val url: String,
) {
    suspend fun invokeSuspend(): String? {
        val response = repository.apiService.downloadVideo(url)
        // A missing body ends the job before any directory or file is created.
        val body = response.body() ?: return null

        // Define directory path
        val dir = "${repository.context.filesDir.absolutePath}/videos"
        val directory = File(dir)

        // Create the directory if it doesn't exist
        if (!directory.exists()) {
            directory.mkdir()
        }

        // Generate a unique filename
        val filename = "${System.currentTimeMillis()}.mp4"
        val path = "$dir/$filename"

        var inputStream: InputStream? = null
        try {
            inputStream = body.byteStream()
            FileOutputStream(path).use { outputStream ->
                val buffer = ByteArray(4096)
                var bytesRead: Int

                // Efficient streaming loop
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }

                outputStream.flush()
            }
            return path
        } finally {
            // The body stream is closed in finally, so it is released even when reading or writing
            // throws.
            inputStream?.close()
        }
    }
}
