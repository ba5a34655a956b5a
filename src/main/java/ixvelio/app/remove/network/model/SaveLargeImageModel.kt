/*
 * Gathers the multipart parts of a save request. Each setter turns a File or a session string into
 * a Part under a fixed form field name. A part whose setter was never called stays null.
 */
package ixvelio.app.remove.network.model

import util.fileToPart
import okhttp3.MultipartBody.Part
import java.io.File

data class SaveLargeImageModel(
    var sessionId: Part? = null,
    var originalImage: Part? = null,
    var previewImage: Part? = null,
    var maskBase: Part? = null

) {
    /**
     * Form field names that the setters below pass to fileToPart.
     */
    companion object {
        const val ORIGINAL_LARGE_IMAGE = "original_large_image"
        const val PREVIEW_IMAGE = "preview_image_to_save"
        const val PREVIEW_MASK = "preview_mask_to_save"
    }

    fun setOriginalImageFile(file: File) {
        originalImage = file.fileToPart(ORIGINAL_LARGE_IMAGE)
    }

    fun setPreviewImageFile(file: File) {
        previewImage = file.fileToPart(PREVIEW_IMAGE)
    }

    fun setPreviewMask(file: File) {
        maskBase = file.fileToPart(PREVIEW_MASK)
    }
    /**
     * The session id is sent as a plain text form field named session_id.
     */
    fun setSessionId(sessionId:String){
        this.sessionId = Part.createFormData("session_id",sessionId)
    }
}
