/*
 * Reads, resizes, crops, rotates and writes bitmaps as JPEG files, mostly inside an images folder
 * under the app's files directory, and publishes finished images to the shared gallery. Every
 * member reaches the application through the context getter, and most file paths are built by
 * appending a bare name to imagesDir, which ends in a slash. Size probes decode only image bounds,
 * while the compress methods open the source URI twice: once for bounds and once for the full
 * decode. saveImageToGallery can draw a watermark on a copy first, then writes through MediaStore
 * on API 29 and later or straight to external storage on older versions.
 */
package app.media3

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.core.graphics.scale
import androidx.core.net.toUri
import app.util.isProUser as hasActiveSubscription
import app.model.SaveImageResult
import app.util.getUriForFile
import app.util.orFalse
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.math.max
import kotlin.math.roundToInt

object ImageUtils {
    val context: Context
        get() = IxveLioApplication.instance

    /**
     * Each read checks for the folder and creates it with mkdir, which makes only this last level,
     * then returns the path with its trailing slash.
     */
    val imagesDir: String
        get() {
            val imagesDir = "${context.filesDir.absolutePath}/images/"
            val dir = File(imagesDir)
            if (!dir.exists()) dir.mkdir()
            return imagesDir
        }

    /**
     * The string is decoded with Base64.DEFAULT and written to imagesDir plus fileName, replacing
     * any file of that name; the returned File points at the same path.
     */
    fun saveBase64File(
        base64Data: String?,
        fileName: String?
    ): File {
        val decodedString = Base64.decode(base64Data, Base64.DEFAULT)

        FileOutputStream(imagesDir + fileName).use {
            it.write(decodedString)
        }

        return File(imagesDir + fileName)
    }

    /**
     * Writes at quality 90; an IOException is printed and swallowed, and the same File is still
     * returned, so it may be missing or partial.
     */
    fun saveBitmap(
        bitmap: Bitmap,
        fileName: String,
        format: Bitmap.CompressFormat
    ): File {
        val imagePath = imagesDir + fileName
        try {
            FileOutputStream(imagePath).use { out ->
                bitmap.compress(format, 90, out)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return File(imagePath)
    }

    /**
     * One fixed name, so each writer to this path replaces the previous temp image.
     */
    val tempImagePath: String
        get() = imagesDir + "snap_edit_temp.jpg"

    val tempImageFile: File
        get() = File(tempImagePath)

    fun createJpegValues(): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, matching the units of
        // those MediaStore columns.
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
        return values
    }

    /**
     * positions holds x, y, width and height in a coordinate space scaled by scale, so it needs at
     * least four entries and the region must fit inside the source image. Example: positions [10,
     * 20, 30, 40] with scale 2 crop a 60x80 area at (20, 40), which is then resized to width x
     * height before targetBitmap is drawn unscaled at its top-left corner.
     */
    fun cropAndOverlay(
        originalImagePath: String,
        targetBitmap: Bitmap,
        positions: List<Int>,
        scale: Int,
        width: Int,
        height: Int
    ): String {
        val paint = Paint()

        // Enable anti-aliasing and filtering
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true

        val originalBitmap = loadBitmap(originalImagePath)
        val croppedBitmap = Bitmap.createBitmap(
            originalBitmap,
            positions[0] * scale,
            positions[1] * scale,
            positions[2] * scale,
            positions[3] * scale,
            null,
            false
        )

        val resizedBitmap = Bitmap.createScaledBitmap(croppedBitmap, width, height, true)

        // Create a new bitmap with the same size as the resized bitmap to draw on
        val face = resizedBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(face)

        // Draw the target bitmap on the canvas
        canvas.drawBitmap(targetBitmap, 0f, 0f, paint)

        // The generated name has no file extension, although the content is JPEG.
        val temImagePath = imagesDir + "Temp_image" + System.currentTimeMillis()

        saveBitmapAsJpeg(face, temImagePath)

        face.recycle()
        originalBitmap.recycle()
        return temImagePath
    }

    /**
     * Decodes the whole file at full size; a missing path throws FileNotFoundException from the
     * stream constructor.
     */
    fun loadBitmap(path: String): Bitmap {
        val fis = FileInputStream(path)
        val bitmap = BitmapFactory.decodeStream(fis)
        fis.close()
        return bitmap
    }

    fun getExifRotation(uri: Uri): Int {
        val inputStream = context.contentResolver.openInputStream(uri) ?: return 0
        val exif = ExifInterface(inputStream)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        // Only the three pure rotation tags map to degrees; mirrored, transposed or absent
        // orientations all yield 0.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    /**
     * Returns null only for a null URI or a stream that cannot be opened; if the data is not a
     * decodable image, BitmapFactory sets outWidth and outHeight to -1, so the pair is (-1, -1).
     */
    fun getImageSizeFromUri(uri: Uri?): Pair<Int, Int>? {
        if (uri == null) return null
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // Load only the image metadata (no actual bitmap)
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        BitmapFactory.decodeStream(inputStream, null, options)

        val width = options.outWidth
        val height = options.outHeight
        return Pair(width, height)
    }

    fun getImageSizeFromPath(filePath: String): Pair<Int, Int>? {
        // The path becomes a file URI, which goes through the same content resolver lookup as any
        // other URI.
        return getImageSizeFromUri(File(filePath).toUri())
    }

    val largeTempImagePath: String
        get() = imagesDir + "snap_edit_temp_large.jpg"

    /**
     * Reads the bounds of the large temp file; when it is missing or unreadable both values come
     * back as -1.
     */
    val largeTempImageSize: Pair<Int, Int>
        get() {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }

            // Load only metadata (no actual bitmap allocation)
            BitmapFactory.decodeFile(largeTempImagePath, options)

            val widthRaw = options.outWidth
            val heightRaw = options.outHeight

            return Pair(widthRaw, heightRaw)
        }

    /**
     * The first stream is used for the full decode and a second one for the bounds probe. Scaling
     * keeps the sum of the sides near maxSize: a 3000x2000 image with maxSize 1024 has ratio 1.5,
     * so height = 1024 / 2.5 = 409 and width = 613. Alignment then trims to 576x384, cropping 18
     * px on the left and 12 px on the top. Output is JPEG at quality 80.
     */
    fun compressUriToFileAligned(uri: Uri, maxSize: Int, file: File): Boolean {
        val inputStream = context.contentResolver.openInputStream(uri) ?: return false
        val rotation = getExifRotation(uri)

        // Get image size without loading the full bitmap
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true // Only read the dimensions
        }
        BitmapFactory.decodeStream(context.contentResolver.openInputStream(uri), null, options)

        var width = options.outWidth
        var height = options.outHeight
        val aspectRatio = width.toFloat() / height

        var outputBitmap: Bitmap = BitmapFactory.decodeStream(inputStream)

        // Scale down if needed
        if (width + height > maxSize) {
            height = (maxSize / (1 + aspectRatio)).toInt()
            width = (aspectRatio * height).toInt()
            outputBitmap = outputBitmap.scale(width, height)
        }

        // Each side is rounded down to a multiple of 64, and the leftover is split so the crop
        // stays centred.
        if (width % 64 != 0 || height % 64 != 0) {
            val alignedWidth = (width / 64) * 64
            val alignedHeight = (height / 64) * 64

            // Crop equally on both sides for a perfect 64-size image
            val cropX = (width - alignedWidth) / 2
            val cropY = (height - alignedHeight) / 2

            outputBitmap = Bitmap.createBitmap(
                outputBitmap,
                cropX, cropY, alignedWidth, alignedHeight
            )
        }

        // Apply rotation if needed
        if (rotation != 0) {
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            outputBitmap = Bitmap.createBitmap(
                outputBitmap,
                0,
                0,
                outputBitmap.width,
                outputBitmap.height,
                matrix,
                true
            )
        }

        // Compress and save directly to file
        val success = outputBitmap.compress(
            Bitmap.CompressFormat.JPEG,
            80,
            file.outputStream()
        ).orFalse()
        outputBitmap.recycle()
        return success
    }

    /**
     * The longer side is capped at maxSize and never enlarged, and the shorter side follows the
     * aspect ratio. Example: 4000x3000 with maxSize 1024 gives 1024x768, while 800x1200 gives
     * 682x1024. A square image takes the portrait branch.
     */
    fun compressUriToFile(uri: Uri, maxSize: Int, file: File): Boolean {
        val inputStream = context.contentResolver.openInputStream(uri) ?: return false
        val rotation = getExifRotation(uri)

        // Get image size without loading the full bitmap
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true // Only read the dimensions
        }
        BitmapFactory.decodeStream(context.contentResolver.openInputStream(uri), null, options)

        var width = options.outWidth
        var height = options.outHeight
        val aspectRatio = width.toFloat() / height

        // Scale down if needed
        var size = maxSize
        if (aspectRatio > 1) {
            if (size > width) {
                size = width
            }
            width = size
            height = (size / aspectRatio).toInt()
        } else {
            if (size > height) {
                size = height
            }
            height = size
            width = (size * aspectRatio).toInt()
        }

        // Decode the full bitmap from the first stream
        val bitmap = BitmapFactory.decodeStream(inputStream)
        // Resize safely
        var resizedBitmap: Bitmap? = bitmap?.scale(width, height)

        // Apply rotation if needed
        if (rotation != 0 && resizedBitmap != null) {
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            // width and height equal the resized bitmap's size here, so the whole bitmap is
            // rotated.
            resizedBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0, width, height, matrix, true)
        }

        // Compress and save directly to file
        val success = resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 80, file.outputStream()).orFalse()
        resizedBitmap?.recycle()
        return success
    }

    /**
     * Returns the path once the stream is written and closed, even if compress itself reports
     * false; only an IOException gives null.
     */
    fun saveBitmapAsJpeg(bitmap: Bitmap, filePath: String): String? {
        try {
            FileOutputStream(filePath).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }
            return filePath
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun saveTempBitmap(bitmap: Bitmap): String? {
        // The millisecond timestamp in the name keeps successive temp files apart unless two are
        // created in the same millisecond.
        return saveBitmapAsJpeg(bitmap, imagesDir + "temp_${System.currentTimeMillis()}.jpg")
    }

    /**
     * Caps the longer side at maxSize without enlarging. Example: 2000x1000 with maxSize 500 gives
     * 500x250, and a square image is handled as portrait.
     */
    fun scaleBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val aspectRatio = width.toFloat() / height

        val newWidth: Int
        val newHeight: Int

        if (aspectRatio > 1) { // Landscape
            newWidth = if (maxSize <= width) maxSize else width
            newHeight = (newWidth / aspectRatio).toInt()
        } else { // Portrait
            newHeight = if (maxSize <= height) maxSize else height
            newWidth = (newHeight * aspectRatio).toInt()
        }

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    fun saveImageToGallery(bitmap: Bitmap, folderName: String): SaveImageResult? {
        // Watermark only when enabled remotely, not subscribed and not turned off by the user
        val previewBitmap =
            RemoteConfigRepository.fetchConfig.enableWaterMark.orFalse() &&
                    !(hasActiveSubscription() as Boolean) &&
                    IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .getBoolean("enable_watermark", true)

        // A clean copy is kept only when a watermark is drawn
        var nonWaterMarkImage: Uri? = null
        val finalBitmap: Bitmap

        // When a watermark is drawn, the untouched bitmap is first saved to a fixed temp path, and
        // its URI is returned as the second value of the result.
        if (previewBitmap) {
            val imagePath = saveBitmapAsJpeg(
                bitmap,
                "${imagesDir}snap_edit_temp_non_water_mark.jpg"
            )
            nonWaterMarkImage = imagePath?.let { File(it).toUri() }

            // The watermark is drawn on a mutable copy, so the caller's bitmap is never modified.
            finalBitmap = bitmap.copy(bitmap.config, true)
            val canvas = Canvas(finalBitmap)
            val watermarkDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_ixvelio_watermark) as Drawable
            // The watermark's height is 2% of the longer side, and its width follows the
            // drawable's intrinsic ratio. Example: for 4000x3000 the height is 80; with a 200x100
            // drawable the width is 160 and the origin is (3760, 2840), leaving an 80 px margin at
            // the bottom and right. Alpha 127 of 255 gives about half opacity.
            val watermarkRatio = 0.02
            val watermarkSize = max(bitmap.width, bitmap.height)
            val padding = (watermarkSize * watermarkRatio).roundToInt()
            val wmHeight = padding
            val wmWidth = padding * watermarkDrawable.intrinsicWidth / watermarkDrawable.intrinsicHeight
            watermarkDrawable.alpha = 127
            canvas.translate(
                (canvas.width - padding - wmWidth).toFloat(),
                (canvas.height - (padding * 2)).toFloat()
            )
            watermarkDrawable.setBounds(0, 0, wmWidth, wmHeight)
            watermarkDrawable.draw(canvas)
        } else {
            finalBitmap = bitmap
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = createJpegValues()
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                        + "/" + folderName
            )
            // The row stays hidden from other apps while IS_PENDING is set, and it is cleared only
            // after the bytes are written.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, true)

            // RELATIVE_PATH and IS_PENDING are introduced in API 29.
            val uri1 = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            if (uri1 != null) {
                val outputStream = context.contentResolver.openOutputStream(uri1)
                if (outputStream != null) {
                    try {
                        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                        outputStream.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                contentValues.put(MediaStore.MediaColumns.IS_PENDING, false)
                context.contentResolver.update(uri1, contentValues, null, null)

                // Only the watermarked copy is recycled; the caller's bitmap is left alone.
                if (previewBitmap) {
                    finalBitmap.recycle()
                }

                return SaveImageResult(
                    uri1, nonWaterMarkImage ?: uri1
                )
            }
            if (previewBitmap) {
                finalBitmap.recycle()
            }
            return null
        } else {
            // Older versions write directly into a folder at the external storage root, creating
            // parent folders as needed, and name the file by timestamp.
            val sdCard = File(
                Environment.getExternalStorageDirectory()
                    .toString() + File.separator + folderName
            )

            if (!sdCard.exists()) {
                sdCard.mkdirs()
            }
            // Write image to SD card
            val fileName = "${System.currentTimeMillis()}.jpg"
            val file = File(sdCard, fileName)

            val out: OutputStream
            try {
                out = FileOutputStream(file)
            } catch (e: IOException) {
                Timber.tag("LogService")
                Timber.e(e, "Unable to create new file ")
                return null
            }
            try {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // Update media library
                if (file.absolutePath != null) {
                    // Registering the file's DATA path in MediaStore lets the gallery list the new
                    // file.
                    val values = createJpegValues()
                    values.put(MediaStore.Images.ImageColumns.DATA, file.absolutePath)
                    context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                }
                if (previewBitmap) {
                    finalBitmap.recycle()
                }
                // The returned URI comes from getUriForFile and not from the MediaStore insert.
                val uri = getUriForFile(context, file)
                return SaveImageResult(uri, nonWaterMarkImage ?: uri)
            } catch (e: IOException) {
                Timber.tag("LogService")
                Timber.e(e, "Unable to create new file ")
            }
            return null
        }
    }
}
