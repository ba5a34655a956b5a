/*
 * Builds the two multipart parts of a scan request: a session id text field and a preview image
 * file. Each stays null until its setter runs.
 */
package ixvelio.app.remove.network.model

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody.Part
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

data class ScanObjectModel(
        var sessionId: Part? = null,
        var originalPreviewImage: Part? = null,
) {

    fun setOriginalPreviewImage(processingImageFile: File) {
        val imageName = processingImageFile.name
        val imageRequestBody = processingImageFile.asRequestBody("image/*".toMediaType())
        originalPreviewImage = Part.createFormData("original_preview_image", imageName, imageRequestBody)
    }
    fun setSessionId(sessionId:String){
        this.sessionId = Part.createFormData("session_id",sessionId)
    }


}
