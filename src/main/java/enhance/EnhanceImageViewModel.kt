package enhance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.dialogs.BaseViewModel
import app.event.ErrorDetail
import app.event.PurchaseState
import app.media3.ImageUtils
import app.media3.SubscriptionRepository
import app.model.SaveImageResult
import app.network.ApiService
import app.network.ERROR_CODE_SERVER
import app.network.safeApiCall
import app.util.isProUser
import coil.ImageLoader
import editor.EditorEvent
import imaging.decodeBase64Bitmap
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.AdditionFaceResponse
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source
import state.EnhanceProcessState
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * View model of the enhance screen: uploads the picked image (ImageUtils.tempImageFile) to the free
 * or the pro endpoint (pro users) at the zoom factor asked, keeps each factor's result, applies the
 * face models the user picks, and saves the result to the gallery.
 */
class EnhanceImageViewModel(
    bitmapHandler: ImageUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService,
    val imageLoader: ImageLoader,
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {

    /** What the model buttons apply to: every free face (Idle) or one face. */
    sealed class EditorState {
        object Idle : EditorState()

        /**
         * id is a Face.id: the backend's faceId, or the face's position when faceId is absent.
         */
        class FaceSelected(@JvmField val id: Int) : EditorState()
    }

    /**
     * One face of a result: its enhanced crop (bitmap), its box (left, top, right, bottom) in the
     * result image and its enhanced version per model (base64 PNG). Faces past the free ones are not
     * highlighted for free users; selected faces have a model applied.
     */
    data class Face(
        @JvmField val id: Int,
        @JvmField val bitmap: Bitmap?,
        @JvmField val highlighted: Boolean,
        @JvmField val selected: Boolean,
        val box: List<Int>,
        val models: List<String>,
    )

    /** The faces of the result on screen; selectedIndex is how many models they offer. */
    data class AdditionalFaceState(val selectedIndex: Int, @JvmField val faces: List<Face>)

    /** A result of one factor: the enhanced image and what the backend sent for its faces. */
    class EnhanceResult(val imagePath: String, val faces: List<AdditionFaceResponse>, val numOfModels: Int)

    /** The failed step an error dialog's retry repeats. */
    data class EnhanceRetry(val factor: Int) : ErrorDetail

    /**
     * The retry of this detail repeats saveImage.
     */
    object SaveRetry : ErrorDetail

    /**
     * Holds one result per factor, and only successful ones. A forced request replaces the entry
     * for its factor.
     */
    val enhanceCache = mutableMapOf<EnhanceProcessState, EnhanceResult>()
    /**
     * Set only after a gallery save succeeds.
     */
    var savedImage: SaveImageResult? = null

    @JvmField
    var resultUri: Uri? = null

    @JvmField
    var editorState: EditorState = EditorState.Idle

    /** The model picked last (analytics and the applied faces). */
    @JvmField
    var selectedFaceIndex = 0

    /** Factor of the result on screen (1: none yet); requestedFactor is the one asked last. */
    var zoomFactor = 1
    /**
     * Set before the request runs, so a failed or cancelled factor is still the one the retry asks
     * for.
     */
    var requestedFactor = 2
    /**
     * While false, show sends Ready (and NoFaces) on the first result. Later factors only send
     * Finish.
     */
    var editorReady = false
    /**
     * Maps face id to model index. Cleared on every show and in resetFaces.
     */
    private val faceModels = mutableMapOf<Int, Int>()
    /**
     * The running enhancement. Each new request cancels it, so at most one upload runs at a time.
     */
    private var job: Job? = null

    /**
     * BUFFERED: send suspends only once the buffer is full. receiveAsFlow hands each event to a
     * single collector, and events sent with no collector wait in the buffer.
     */
    val editorEventChannel = Channel<EditorEvent>(Channel.BUFFERED)
    val editorEvent = editorEventChannel.receiveAsFlow()

    val additionalFaceStateFlow = MutableStateFlow(AdditionalFaceState(0, emptyList()))

    @JvmField
    val additionalFaceState: StateFlow<AdditionalFaceState> = additionalFaceStateFlow.asStateFlow()

    /** A face model is being applied (or an upload runs): the model buttons wait. */
    @JvmField
    val isProcessing = MutableStateFlow(false)

    private val isLoadingFlow = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = isLoadingFlow.asStateFlow()

    @JvmField
    val uploadProgressState = MutableStateFlow<PurchaseState>(PurchaseState.Idle)

    var originalImagePathValue: String? = null
    val originalImagePathFlow = MutableStateFlow<String?>(null)
    val originalImagePath: StateFlow<String?> = originalImagePathFlow.asStateFlow()

    /** The before image of the slider. */
    var resultImagePathValue: String? = null
    val resultImagePathFlow = MutableStateFlow<String?>(null)
    val resultImagePath: StateFlow<String?> = resultImagePathFlow.asStateFlow()

    /** The after image: the enhanced result with the picked face models. */
    val processedImagePathFlow = MutableStateFlow<String?>(null)
    val processedImagePath: StateFlow<String?> = processedImagePathFlow.asStateFlow()

    /** Takes the picked image and enhances it 2×. */
    fun start() {
        viewModelScope.launch {
            val source = withContext(Dispatchers.IO) {
                // overwrite is true. Every later upload reads this copy, not tempImageFile.
                bitmapHandler.tempImageFile.copyTo(File(bitmapHandler.imagesDir, "enhance_source_${System.currentTimeMillis()}.jpg"), true)
            }
            originalImagePathValue = source.path
            originalImagePathFlow.value = source.path
            resultImagePathValue = source.path
            resultImagePathFlow.value = source.path
            enhanceImage(2)
        }
    }

    /** A new image was picked on this screen (BaseActivity.onPickupImageEnhance). */
    fun newImage() {
        // Cancelled first so the old image's upload cannot show its result over the new image.
        job?.cancel()
        viewModelScope.launch {
            pickupNewImage()
            start()
        }
    }

    /** Shows the result of [factor], from the cache or (forced or not there yet) from the backend. */
    fun enhanceImage(factor: Int, force: Boolean = false) {
        // Does nothing until start has set the source.
        val source = originalImagePathValue ?: return
        requestedFactor = factor
        // Cancels the previous request so only the latest factor's result reaches show.
        job?.cancel()
        job = viewModelScope.launch {
            // force skips the cache lookup. The fresh result then overwrites the cached one.
            val cached = if (force) null else enhanceCache[EnhanceFactor(factor)]
            if (cached != null) {
                show(factor, cached)
                return@launch
            }
            // zoomFactor 1 means nothing is shown yet, so there are no faces to clear. For
            // example, with 2 shown and 4 asked, the faces are cleared; asking 2 again keeps them.
            if (zoomFactor != 1 && zoomFactor != factor) {
                resetFaces()
                editorEventChannel.send(EditorEvent.ClearFaces)
            }
            isLoadingFlow.value = true
            isProcessing.value = true
            // Progress starts again at 0 for every upload.
            uploadProgressState.value = PurchaseState.UploadProgress(0)
            editorEventChannel.send(EditorEvent.Loading)
            val result = upload(File(source), factor)
            isLoadingFlow.value = false
            isProcessing.value = false
            when (result) {
                is CustomResult.Success -> {
                    // Only successes are cached. An error is retried through EnhanceRetry with the
                    // same factor.
                    enhanceCache[EnhanceFactor(factor)] = result.data
                    show(factor, result.data)
                }

                is CustomResult.Error -> {
                    editorEventChannel.send(EditorEvent.Cancel)
                    emitError(result.errorCode, EnhanceRetry(factor))
                }
            }
        }
    }

    /** The retry button: the factor asked last, again. */
    fun selectMode(mode: Int, force: Boolean = false) = enhanceImage(mode, force)

    private suspend fun show(factor: Int, result: EnhanceResult) {
        zoomFactor = factor
        // Models are cleared before faces runs, so every face of the new result starts unselected.
        faceModels.clear()
        editorState = EditorState.Idle
        val faces = withContext(Dispatchers.Default) { faces(result) }
        additionalFaceStateFlow.value = AdditionalFaceState(result.numOfModels, faces)
        processedImagePathFlow.value = result.imagePath
        // Ready and NoFaces are sent only once per editorReady; Finish is sent on every result.
        if (!editorReady) {
            editorReady = true
            editorEventChannel.send(EditorEvent.Ready)
            if (faces.isEmpty()) editorEventChannel.send(EditorEvent.NoFaces)
        }
        editorEventChannel.send(EditorEvent.Finish)
    }

    private suspend fun upload(source: File, factor: Int): CustomResult<EnhanceResult> {
        // Shared with the body's callback. Reporting only changed percents caps the posts at 101
        // (0 to 100) per upload.
        val progress = Ref.IntRef()
        val body = ProgressRequestBody(source, "image/*".toMediaType()) { percent ->
            if (percent != progress.element) {
                progress.element = percent
                updateUploadProgress(progress)
            }
        }
        val image = MultipartBody.Part.createFormData("input_image", source.name, body)
        // The factor is sent as decimal text, for example "4".
        val scale = MultipartBody.Part.createFormData("scale", factor.toString())
        val pro = isProUser()
        val response = safeApiCall { if (pro) call.enhanceImagePro(image, scale) else call.enhanceImage(image, scale) }
        if (response is CustomResult.Error) return response
        val data = (response as CustomResult.Success).data
        val output = data.outputImages?.firstOrNull()
        // Error text or a missing image counts as a server error. Only the first output image is
        // used.
        if (data.error != null || output == null) {
            return CustomResult.Error(ERROR_CODE_SERVER, IllegalStateException(data.error ?: "no output image"))
        }
        val file = withContext(Dispatchers.IO) {
            bitmapHandler.saveBase64File(output, "enhance_${factor}_${System.currentTimeMillis()}.jpg")
        }
        // Missing faces become an empty list, and a missing model count becomes 0.
        return CustomResult.Success(EnhanceResult(file.path, data.additionalFaces.orEmpty(), data.numOfModels ?: 0))
    }

    /** Posts the upload progress on the main thread (UpdateUploadProgressContinuation). */
    @Suppress("UNCHECKED_CAST")
    fun updateUploadProgress(progress: Ref.IntRef) {
        // Runs on Main, so the progress state is written on the main thread. Each changed percent
        // launches one coroutine.
        viewModelScope.launch(Dispatchers.Main, block = UpdateUploadProgressContinuation(this, progress, null) as suspend CoroutineScope.() -> Unit)
    }

    private fun faces(result: EnhanceResult): List<Face> {
        val pro = isProUser()
        return result.faces.mapIndexedNotNull { index, face ->
            val box = face.box?.takeIf { it.size == 4 } ?: return@mapIndexedNotNull null
            val models = face.faces.orEmpty()
            Face(
                id = face.faceId ?: index,
                bitmap = models.firstOrNull()?.decodeBase64Bitmap(context),
                highlighted = pro || index < MAX_FREE_FACES,
                selected = faceModels.containsKey(face.faceId ?: index),
                box = box,
                models = models,
            )
        }
    }

    /** The premium state may have changed (back from the premium screen): the free faces again. */
    fun refreshFaces() {
        // Only the current factor's cached result is used. Nothing happens when there is none.
        val result = enhanceCache[EnhanceFactor(zoomFactor)] ?: return
        viewModelScope.launch {
            val faces = withContext(Dispatchers.Default) { faces(result) }
            additionalFaceStateFlow.value = additionalFaceStateFlow.value.copy(faces = faces)
        }
    }

    fun selectImage() {
        editorState = EditorState.Idle
    }

    fun selectFace(faceId: Int) {
        editorState = EditorState.FaceSelected(faceId)
    }

    /** Applies model [index] to the selected face, or to every free face when the image is selected. */
    fun selectModel(index: Int) {
        selectedFaceIndex = index
        val state = additionalFaceStateFlow.value
        val targets = when (val current = editorState) {
            is EditorState.FaceSelected -> state.faces.filter { it.id == current.id && it.highlighted }
            EditorState.Idle -> state.faces.filter { it.highlighted }
        }
        if (targets.isEmpty()) return
        targets.forEach { faceModels[it.id] = index }
        // The selection marks update at once, before the redrawn image is ready.
        additionalFaceStateFlow.value = state.copy(faces = state.faces.map { it.copy(selected = faceModels.containsKey(it.id)) })
        val result = enhanceCache[EnhanceFactor(zoomFactor)] ?: return
        val faces = additionalFaceStateFlow.value.faces
        // A snapshot, so later model picks do not change this redraw.
        val chosen = faceModels.toMap()
        viewModelScope.launch {
            isProcessing.value = true
            editorEventChannel.send(EditorEvent.Processing)
            val path = withContext(Dispatchers.IO) { applyModels(result.imagePath, faces, chosen) }
            isProcessing.value = false
            // A failed redraw leaves the previous after image on screen.
            if (path != null) processedImagePathFlow.value = path
            editorEventChannel.send(EditorEvent.Finish)
        }
    }

    /** The enhanced image with each chosen face model drawn over its face. */
    private fun applyModels(imagePath: String, faces: List<Face>, chosen: Map<Int, Int>): String? {
        // decodeFile returns an immutable bitmap, and Canvas needs a mutable one, so a mutable
        // ARGB_8888 copy is drawn on.
        val image = BitmapFactory.decodeFile(imagePath)?.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        val canvas = Canvas(image)
        for (face in faces) {
            // Faces with no chosen model, or whose model index is past their list, are skipped.
            val model = chosen[face.id] ?: continue
            val bitmap = face.models.getOrNull(model)?.decodeBase64Bitmap(context) ?: continue
            // The crop is scaled into the box (left, top, right, bottom). For example, [10, 20,
            // 110, 140] fills a 100×120 area.
            canvas.drawBitmap(bitmap, null, Rect(face.box[0], face.box[1], face.box[2], face.box[3]), null)
        }
        return bitmapHandler.saveBitmapAsJpeg(image, bitmapHandler.imagesDir + "enhance_faces_${System.currentTimeMillis()}.jpg")
    }

    /** The faces of the result on screen no longer apply: drop them and their models. */
    fun resetFaces() {
        faceModels.clear()
        editorState = EditorState.Idle
        selectedFaceIndex = 0
        additionalFaceStateFlow.value = additionalFaceStateFlow.value.copy(faces = emptyList())
    }

    /** Stops a running enhancement (EnhanceResetAction); the screen offers the retry. */
    fun reset() {
        job?.cancel()
        // The lines after upload in enhanceImage do not run once the job is cancelled, so the
        // flags are cleared here. Close is sent only if an upload was running.
        if (isLoadingFlow.value) {
            isLoadingFlow.value = false
            isProcessing.value = false
            viewModelScope.launch { editorEventChannel.send(EditorEvent.Close) }
        }
    }

    /** Saves the image on screen to the gallery (watermarked unless subscribed, see ImageUtils). */
    fun saveImage() {
        // Saves the after image. Nothing happens before there is one.
        val path = processedImagePathFlow.value ?: return
        viewModelScope.launch {
            editorEventChannel.send(EditorEvent.SavingImage)
            val saved = withContext(Dispatchers.IO) {
                // A decode failure and a null result from the save both lead to Completed and an
                // error.
                BitmapFactory.decodeFile(path)?.let { bitmapHandler.saveImageToGallery(it, context.getString(R.string.app_name)) }
            }
            if (saved == null) {
                editorEventChannel.send(EditorEvent.Completed)
                emitError(0, SaveRetry)
                return@launch
            }
            savedImage = saved
            resultUri = saved.savedUri
            editorEventChannel.send(EditorEvent.Saved)
        }
    }

    /** The pro save: the same gallery save, which ImageUtils leaves unwatermarked for subscribers. */
    fun downloadImage() = saveImage()

    /** A file upload body that reports the percentage written. */
    private class ProgressRequestBody(
        private val file: File,
        private val type: MediaType,
        private val onProgress: (Int) -> Unit,
    ) : RequestBody() {
        override fun contentType(): MediaType = type

        // Must equal the bytes writeTo sends: the whole file.
        override fun contentLength(): Long = file.length()

        override fun writeTo(sink: BufferedSink) {
            // At least 1, so an empty file does not divide by zero. An empty file also never calls
            // onProgress.
            val total = file.length().coerceAtLeast(1)
            var written = 0L
            file.source().use { source ->
                val buffer = Buffer()
                while (true) {
                    // Reads at most 8192 bytes per pass. For a 20,000-byte file the progress is
                    // 40, 81, then 100.
                    val read = source.read(buffer, 8192)
                    if (read == -1L) break
                    // The write drains the buffer, so it is empty for the next read.
                    sink.write(buffer, read)
                    written += read
                    // The product is taken in Long, so large files do not overflow before
                    // dividing.
                    onProgress((written * 100 / total).toInt())
                }
            }
        }
    }

    companion object {
        /** How many faces a free user may apply models to. */
        const val MAX_FREE_FACES = 2

        /** enhanceImage for Java callers passing the default mask (bit 2: force left out). */
        @JvmStatic
        fun `enhanceImage$default`(viewModel: EnhanceImageViewModel, factor: Int, force: Boolean, mask: Int) =
            viewModel.enhanceImage(factor, if (mask and 2 != 0) false else force)

        /**
         * Same mask rule as enhanceImage$default.
         */
        @JvmStatic
        fun enhanceWithDefaults(viewModel: EnhanceImageViewModel, factor: Int, force: Boolean, mask: Int) =
            `enhanceImage$default`(viewModel, factor, force, mask)

        /**
         * Same mask rule: bit 2 set gives force = false.
         */
        @JvmStatic
        fun selectMode(viewModel: EnhanceImageViewModel, mode: Int, force: Boolean, mask: Int) =
            viewModel.selectMode(mode, if (mask and 2 != 0) false else force)
    }
}
