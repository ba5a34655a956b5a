@file:JvmName("BitmapUtils")

package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/** Decodes a base64-encoded image (e.g. a detected object's JPEG crop); null if it is no image. */
@JvmName("decodeBitmap")
fun String.decodeBase64Bitmap(context: Context): Bitmap? {
    // Malformed base64 throws IllegalArgumentException, which loadBitmap catches.
    val bytes = Base64.decode(this, Base64.DEFAULT)
    // Returns null when the bytes decode but form no image.
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

/**
 * Loads the image file at this path, or decodes this string as a base64 image when it names no
 * file (a detected object's mask); null if it can't be decoded.
 */
fun String.loadBitmap(context: Context): Bitmap? =
    if (java.io.File(this).isFile) BitmapFactory.decodeFile(this)
    else runCatching { decodeBase64Bitmap(context) }.getOrNull()
