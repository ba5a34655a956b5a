/*
 * Collects the multipart form parts of an erase-object request. Each setter turns a string, a file
 * or a list of mask objects into a MultipartBody.Part and stores it in the matching property. A
 * property stays null until its setter runs. File parts take their field names from the companion
 * constants, while the session part names its field inline.
 */
package ixvelio.app.remove.network.model

import com.google.gson.Gson
import com.google.gson.JsonIOException
import util.fileToPart as toPart
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Type
import okhttp3.MultipartBody

data class EraseObjectModel(
    var sessionId: MultipartBody.Part? = null,
    var originalImage: MultipartBody.Part? = null,
    var maskBase: MultipartBody.Part? = null,
    var maskBrush: MultipartBody.Part? = null,
    var maskObjects: MultipartBody.Part? = null
) {

    companion object{
        const val MASK_BASE = "mask_base"
        const val MASK_BRUSH = "mask_brush"
        const val MASK_OBJECTS = "mask_objects"
        const val ORIGINAL_PREVIEW_IMAGE = "original_preview_image"
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = MultipartBody.Part.createFormData("session_id", sessionId)
    }

    fun setMaskBase(maskBaseFile: File) {
        maskBase = maskBaseFile.toPart(MASK_BASE)
    }

    fun setMaskBrush(maskBrushFile: File) {
        maskBrush = maskBrushFile.toPart(MASK_BRUSH)
    }

    fun setOriginalPreviewImage(processingImageFile: File) {
        originalImage = processingImageFile.toPart(ORIGINAL_PREVIEW_IMAGE)
    }

    /**
     * Serializes the list to JSON with Gson and sends it as a plain form field, not a file. The
     * type given to Gson is the list's runtime class, so no element type is passed. Any
     * IOException from the writer is rethrown as the unchecked JsonIOException.
     */
    fun setMaskObjects(selectedMasks: List<MaskObject>) {
        val maskObjectsBody: MultipartBody.Part
        val gson = Gson()
        val typeToken: Type = selectedMasks.javaClass
        val out = StringWriter()
        try {
            val writer = gson.newJsonWriter(out)
            gson.toJson(selectedMasks, typeToken, writer)
            val json = out.toString()
            maskObjectsBody = MultipartBody.Part.createFormData(MASK_OBJECTS, json)
            this.maskObjects = maskObjectsBody
        } catch (e: IOException) {
            throw JsonIOException(e)
        }
    }
}
