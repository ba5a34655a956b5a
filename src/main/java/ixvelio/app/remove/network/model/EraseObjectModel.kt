package ixvelio.app.remove.network.model

import com.google.gson.Gson
import com.google.gson.JsonIOException
import fb.toPart
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Type
import zh.y_2

/**
 * Each field holds one multipart part for the erase request; a null field means that part has not
 * been set.
 */
data class EraseObjectModel(
    var sessionId: y_2.c_2? = null,
    var originalImage: y_2.c_2? = null,
    var maskBase: y_2.c_2? = null,
    var maskBrush: y_2.c_2? = null,
    var maskObjects: y_2.c_2? = null
) {

    companion object{
        const val MASK_BASE = "mask_base"
        const val MASK_BRUSH = "mask_brush"
        const val MASK_OBJECTS = "mask_objects"
        const val ORIGINAL_PREVIEW_IMAGE = "original_preview_image"
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = y_2.c_2.b("session_id", sessionId)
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
     * Serializes the selected masks to a JSON array and stores it as the mask_objects part.
     */
    fun setMaskObjects(selectedMasks: List<MaskObject>) {
        val maskObjectsBody: y_2.c_2
        val gson = Gson()
        // The list's runtime class is used as the type, so Gson resolves element types from the
        // actual objects.
        val typeToken: Type = selectedMasks.javaClass
        val out = StringWriter()
        try {
            val writer = gson.newJsonWriter(out)
            gson.toJson(selectedMasks, typeToken, writer)
            val json = out.toString()
            maskObjectsBody = y_2.c_2.b(MASK_OBJECTS, json)
            this.maskObjects = maskObjectsBody
        } catch (e: IOException) {
            throw JsonIOException(e)
        }
    }
}
