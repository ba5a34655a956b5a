/*
 * Runs a photo-editing session: it loads a temp image, asks a remote API to scan it for objects
 * and to erase selected objects or brushed areas, then saves the result to the gallery. Saving
 * either uses a server-side full-size render or blends the edit onto the original on the device.
 * Each successful erase response is pushed onto editedStack, and the top of that stack supplies
 * the current preview image and mask. Undo and redo move responses between editedStack and
 * redoStack and keep removedIds in step. The UI follows progress through screenState,
 * previewBitmapFlow, detectedObjects and removedIdFlow. loadInitialBitmap has to run first,
 * because it fills originalBitmap and imageQualities.
 */
package app.editor.handlers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Bundle
import android.util.Base64
import androidx.core.graphics.scale
import androidx.lifecycle.viewModelScope
import app.event.ErrorDetail as ErrorAction
import app.dialogs.BaseViewModel
import imaging.decodeBase64Bitmap as decodeBitmap
import app.media3.ImageUtils
import app.media3.RemoteConfigRepository
import app.media3.SubscriptionRepository
import app.model.SaveImageResult
import app.network.ApiService
import app.network.safeApiCall
import app.state.ScreenState
import app.util.MediaUtils
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.EraseObjectModel
import ixvelio.app.remove.network.model.EraseObjectResponseV5
import ixvelio.app.remove.network.model.MaskObject
import ixvelio.app.remove.network.model.SaveLargeImageModel
import ixvelio.app.remove.network.model.ScanObjectModel
import ixvelio.app.remove.repository.AdsService
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import java.util.Stack

/**
 * The constructor dependencies are overridden as properties and also handed unchanged to
 * BaseViewModel.
 */
class EditPhotoViewModel(
    override val bitmapHandler: ImageUtils,
    override val subscriptionRepository: SubscriptionRepository,
    override val context: Context,
    override val call: ApiService,
) : BaseViewModel(
    bitmapHandler,
    subscriptionRepository,
    context,
    call
) {

    companion object {
        /**
         * Passed to emitError as the state code when writing to the gallery fails.
         */
        private const val ERROR_COOR_SAVE_IMAGE = 1400
        /**
         * Passed to emitError as the state code when eraseObjects finds no network connection.
         */
        private const val ERROR_COOR_NO_INTERNET = 1600
    }

    private val tag = "EditPhotoViewModel"
    /**
     * Empty until a scan or erase succeeds. While it is empty, the next scan or erase uploads the
     * temp image file instead of naming a session.
     */
    @JvmField
    var sessionId = ""
    /**
     * Copied from sessionId after a scan only if it is still empty. Each erase overwrites it with
     * the edited image id, and undo or redo sets it back to the top edit's id or to sessionId.
     */
    @JvmField
    var imageId = ""
    /**
     * Mask ids erased so far, in order. Undo removes an edit's deletedIds and redo adds them back,
     * and the list is always emitted as a set.
     */
    val removedIds = mutableListOf<String>()
    var scanDone = false
    /**
     * Cleared by every erase, undo and redo, so canSave turns true again after any change.
     */
    var saveDone = false
    private var firstTimeProcessedImage = false
    var firstTimeClickSave = false
        private set
    private var firstTimeSavedSuccessfully = false
    @JvmField
    val editedStack = Stack<EraseObjectResponseV5>()
    @JvmField
    val redoStack = Stack<EraseObjectResponseV5>()
    /**
     * A MutableSharedFlow with no replay and no buffer: emit suspends until every current
     * collector takes the value, and a value sent with no collector is dropped.
     */
    private val screenStateChannel = MutableSharedFlow<ScreenState>()
    val screenState: SharedFlow<ScreenState> = screenStateChannel.asSharedFlow()
    /**
     * Stays null until a scan succeeds, so "never scanned" (null) can be told apart from "scanned,
     * nothing found" (an empty list).
     */
    private val _detectedObjects: MutableStateFlow<List<DetectObjectModel>?> = MutableStateFlow(null)
    val detectedObjects: StateFlow<List<DetectObjectModel>?> = _detectedObjects
    private val removedIdChannel = MutableSharedFlow<Set<String>>()
    val removedIdFlow: SharedFlow<Set<String>> = removedIdChannel.asSharedFlow()
    /**
     * The image the screen shows. saveRemoteImage uploads it as the preview, and
     * saveImageFromLocal uses it as the edited layer.
     */
    private val previewBitmapState = MutableStateFlow<Bitmap?>(null)
    val previewBitmapFlow: StateFlow<Bitmap?> = previewBitmapState.asStateFlow()
    /**
     * Set to true after each erase and back to false only by clearEditing. The mutable flow is
     * public, so callers can also write it.
     */
    val savingFlow = MutableStateFlow(false)
    val savingState: StateFlow<Boolean> = savingFlow.asStateFlow()
    var savedResult: SaveImageResult? = null
        private set
    /**
     * Reading this before loadInitialBitmap's coroutine assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageQualities: List<ImageQuality>
    /**
     * Once a server save succeeds, later remote saves in the session stop attaching the original
     * file.
     */
    private var largeImageSaved = false
    private var originalBitmap: Bitmap? = null
    private var previewBitmap: Bitmap? = null
    /**
     * The longer side of the large temp image, as reported by largeTempImageSize.
     */
    var maxImageSize: Int = 0

    /**
     * Logs only on a false-to-true change. Passing false re-arms the event, so a later true logs
     * it again. The two setters below follow the same rule.
     */
    fun setFirstTimeClickSave(firstTime: Boolean) {
        if (!firstTimeClickSave && firstTime) {
            Firebase.analytics.logEvent(
                "FIRST_TIME_CLICK_SAVE",
                Bundle().apply { putString("session_id", sessionId) }
            )
        }
        firstTimeClickSave = firstTime
    }

    fun setFirstTimeProcessedImage(firstTime: Boolean) {
        if (!firstTimeProcessedImage && firstTime) {
            Firebase.analytics.logEvent(
                "FIRST_TIME_PROCESSED_IMAGE",
                Bundle().apply { putString("session_id", sessionId) }
            )
        }
        firstTimeProcessedImage = firstTime
    }

    fun setFirstTimeSavedSuccessfully(firstTime: Boolean) {
        if (!firstTimeSavedSuccessfully && firstTime) {
            Firebase.analytics.logEvent(
                "FIRST_TIME_SAVED_SUCCESSFULLY",
                Bundle().apply { putString("session_id", sessionId) }
            )
        }
        firstTimeSavedSuccessfully = firstTime
    }

    /**
     * The quality list always starts with NORMAL. A longest side above BEST.threshold adds both
     * HIGH and BEST, and one above HIGH.threshold only adds HIGH. For example, a side between the
     * two thresholds gives [NORMAL, HIGH].
     */
    fun loadInitialBitmap() {
        Firebase.analytics.logEvent("EDITOR_LOAD_IMAGE", Bundle())
        viewModelScope.launch(Dispatchers.IO) {
            originalBitmap = bitmapHandler.loadBitmap(bitmapHandler.tempImagePath)
            val size = bitmapHandler.largeTempImageSize
            maxImageSize = maxOf(size.first, size.second)
            val qualities: MutableList<ImageQuality> = arrayOf(ImageQuality.NORMAL).toMutableList()
            if (maxImageSize > ImageQuality.BEST.threshold) {
                qualities += arrayOf(ImageQuality.HIGH, ImageQuality.BEST)
            } else if (maxImageSize > ImageQuality.HIGH.threshold) {
                qualities += ImageQuality.HIGH
            }
            imageQualities = qualities

            // The preview is emitted after imageQualities is assigned, so collectors reacting to
            // the first preview can already read the list.
            previewBitmapState.emit(originalBitmap)
        }
    }

    /**
     * Saves the current edit at preview resolution and makes no network call.
     */
    fun saveImageToGallery() {
        Firebase.analytics.logEvent("EDITOR_CLICK_SAVE", Bundle().apply {
            putString("session_id", sessionId)
            putString("image_id", imageId)
        })
        viewModelScope.launch(Dispatchers.IO) {
            emitScreenState(ScreenState.SavingImage)
            previewBitmap = if (editedStack.isEmpty()) {
                originalBitmap
            } else {
                // Decodes the top edit's base64 image. If decoding yields null, nothing is saved
                // and the error branch below runs.
                editedStack.peek().editedImage?.image?.decodeBitmap(context)
            }
            savedResult = previewBitmap?.let {
                bitmapHandler
                    .saveImageToGallery(it, context.getString(R.string.app_name))
            }
            // If no bitmap was available, savedResult is null, so this check reports the failed
            // save.
            if (savedResult == null) {
                emitError(state = ERROR_COOR_SAVE_IMAGE, detail = EditorAction.SaveImage(ImageQuality.NORMAL))
                return@launch
            }
            saveDone = true
            emitScreenState(ScreenState.HideSavingImage)
            emitScreenState(ScreenState.SaveDone)
            if (!firstTimeSavedSuccessfully)
                setFirstTimeSavedSuccessfully(true)
        }
    }

    /**
     * Builds a multipart request from the preview JPEG, the original (only until largeImageSaved
     * is set), the top mask and the session id. It saves the full-size image the server returns,
     * or falls back to local blending when the call fails or returns no image.
     */
    suspend fun saveRemoteImage(imageQuality: ImageQuality) {
        val params = SaveLargeImageModel().apply {
            setPreviewImageFile(bitmapHandler.saveBitmap(
                previewBitmapState.value!!,
                "preview_image_to_save",
                Bitmap.CompressFormat.JPEG
            ))
            if (!largeImageSaved){
                if (imageQuality == ImageQuality.HIGH){
                    // For HIGH, the large original is scaled to imageQuality.size, re-encoded as
                    // JPEG at quality 90 and written as a base64 file. Every other quality sends
                    // the large temp file as it is.
                    val bitmap = bitmapHandler.scaleBitmap(
                        bitmapHandler.loadBitmap(bitmapHandler.largeTempImagePath),
                        imageQuality.size
                    )
                    val bytes = ByteArrayOutputStream().apply { bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, this) }.toByteArray()
                    val saveFile = Base64.encodeToString(bytes, Base64.DEFAULT)
                    setOriginalImageFile(bitmapHandler.saveBase64File(saveFile
                        , fileName = "HIGH_QUALITY_IMAGE"))
                } else {
                    setOriginalImageFile(File(bitmapHandler.largeTempImagePath))
                }
            }
            // Only the top edit's mask is sent, so with no edits no mask is attached.
            editedStack.takeIf { it.isNotEmpty() }?.peek()?.let {
                if (it.editedImage?.mask != null) {
                    setPreviewMask(
                        bitmapHandler.saveBase64File(it.editedImage?.mask ?: "", "preview_mask_to_save"))
                }
            }
            setSessionId(this@EditPhotoViewModel.sessionId)
        }

        val result = safeApiCall {
            call.saveLargeImage(
                params.originalImage,
                params.maskBase,
                params.previewImage,
                params.sessionId
            )
        }
        if (result is CustomResult.Success) {
            largeImageSaved = true
            // A success without a decodable image still sets largeImageSaved and then falls back
            // to local blending.
            val bitmap = result.data.largeImageToSave?.decodeBitmap(context)
            if (bitmap == null) {
                saveImageFromLocal(imageQuality)
                return
            }
            previewBitmap = bitmap
            val file = bitmapHandler.saveImageToGallery(bitmap, context.getString(R.string.app_name))
            savedResult = file
            if (savedResult == null) {
                emitError(
                    state = ERROR_COOR_SAVE_IMAGE,
                    detail = EditorAction.SaveImage(imageQuality)
                )
                return
            }
            emitScreenState(ScreenState.HideSavingImage)
            emitScreenState(ScreenState.SaveDone)
            saveDone = true
            if (!firstTimeSavedSuccessfully)
                setFirstTimeSavedSuccessfully(true)
        } else if (result is CustomResult.Error) {
            saveImageFromLocal(imageQuality)
        }
    }

    /**
     * The remote config flag chooses between blending on the device and the server render. Calls
     * from the purchase dialog wait 100 ms before SavingImage is emitted.
     */
    fun saveLargeImageToGallery(quality: ImageQuality, fromPurchaseDialog: Boolean = false) {
        Firebase.analytics.logEvent("EDITOR_CLICK_SAVE", Bundle().apply {
            putString("session_id", sessionId)
            putString("image_id", imageId)
        })
        viewModelScope.launch(Dispatchers.IO) {
            if (fromPurchaseDialog) delay(100L)
            emitScreenState(ScreenState.SavingImage)
            if (RemoteConfigRepository.getRemoveObjectConfig().saveImageLocalEnable) {
                saveImageFromLocal(quality)
            } else saveRemoteImage(quality)
        }
    }

    /**
     * Only HIGH caps the longer side, at imageQuality.size; other qualities use Int.MAX_VALUE, so
     * the original size is kept. With a cap of 2048, a 4000x3000 image (aspect 1.333) becomes
     * 2048x1536, and a 3000x4000 one (aspect 0.75) becomes 1536x2048. A square image takes the
     * else branch.
     */
    private suspend fun saveImageFromLocal(imageQuality: ImageQuality) {
        val preview = editedStack.takeIf { it.isNotEmpty() }?.peek()?.editedImage?.mask
        val size = if (imageQuality == ImageQuality.HIGH) imageQuality.size else Int.MAX_VALUE
        val originalSize = bitmapHandler.largeTempImageSize
        val imageWidth = originalSize.first
        val imageHeight = originalSize.second
        val aspectRatio = imageWidth.toFloat() / imageHeight
        val targetWidth: Int
        val targetHeight: Int

        if (aspectRatio > 1) {
            targetWidth = minOf(imageWidth, size)
            targetHeight = (targetWidth / aspectRatio).toInt()
        } else {
            targetHeight = minOf(imageHeight, size)
            targetWidth = (targetHeight * aspectRatio).toInt()
        }

        val image = bitmapHandler.scaleBitmap(
            bitmapHandler.loadBitmap(bitmapHandler.largeTempImagePath),
            size
        )
        // Drawing on a Canvas needs a mutable bitmap, so the preview is copied to mutable
        // ARGB_8888. With no preview the method returns without emitting any state.
        val editedImage = (previewBitmapState.value ?: return).copy(Bitmap.Config.ARGB_8888, true)
            ?: return
        val scaledEditedImage = editedImage.scale(targetWidth, targetHeight)
        var canvas = Canvas(scaledEditedImage)
        val paint = Paint()

        // Keep the edited pixels inside the mask, then fill the rest from the full-size original
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        // The mask is scaled to the same target size as the edited layer so the two line up pixel
        // for pixel.
        val sizeMask = (preview ?: "").decodeBitmap(context)!!
            .scale(targetWidth, targetHeight)
        canvas.drawBitmap(sizeMask, 0f, 0f, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        // DST_OVER draws the loaded original behind whatever pixels the mask left.
        canvas.drawBitmap(image!!, 0f, 0f, paint)
        previewBitmap = scaledEditedImage
        val file = bitmapHandler.saveImageToGallery(scaledEditedImage, context.getString(R.string.app_name))
        savedResult = file
        if (savedResult == null) {
            emitError(state = ERROR_COOR_SAVE_IMAGE, detail = EditorAction.SaveImage(imageQuality))
            return
        }
        emitScreenState(ScreenState.HideSavingImage)
        emitScreenState(ScreenState.SaveDone)
        saveDone = true
        if (!firstTimeSavedSuccessfully)
            setFirstTimeSavedSuccessfully(true)
    }

    fun startAIScan() {
        // Captured before launch, so the logged duration also counts the wait for the IO
        // dispatcher.
        val beforeCall = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            if (!MediaUtils.isNetworkConnected(context)) {
                emitScreenState(ScreenState.InternetError)
                return@launch
            }
            val params = ScanObjectModel().apply {
                // The first scan uploads the temp image. Later scans send only the session id.
                if (this@EditPhotoViewModel.sessionId.isEmpty())
                    setOriginalPreviewImage(bitmapHandler.tempImageFile)
                else setSessionId(this@EditPhotoViewModel.sessionId)
            }

            val result = safeApiCall {
                call.scanObject(
                    Locale.getDefault().language,
                    params.sessionId,
                    params.originalPreviewImage
                )
            }
            if (result is CustomResult.Success) {
                scanDone = true
                if (!firstTimeProcessedImage)
                    setFirstTimeProcessedImage(true)
                sessionId = result.data.sessionId
                if (imageId.isEmpty())
                    imageId = sessionId
                // Boxes are read as [left, top, right, bottom] and sorted by ascending area, so
                // smaller objects come first. For example, [10,20,110,70] has area
                // (70-20)*(110-10) = 5000.
                result.data.objects.sortedBy { item -> (item.box[3] - item.box[1]) * (item.box[2] - item.box[0]) }
                    .let { objects ->
                        for (obj in objects) {
                            val box = RectF(obj.box[0], obj.box[1], obj.box[2], obj.box[3])
                            // Crops each box out of originalBitmap and stores it as a base64 JPEG
                            // at quality 100 in maskImageBase64. If originalBitmap is null, the
                            // objects get no crop.
                            originalBitmap?.let { bitmap ->
                                val cropped = Bitmap.createBitmap(
                                    bitmap,
                                    box.left.toInt(),
                                    box.top.toInt(),
                                    box.width().toInt(),
                                    box.height().toInt()
                                )
                                val stream = ByteArrayOutputStream()
                                cropped?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                obj.maskImageBase64 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                            }
                        }
                        _detectedObjects.emit(objects)
                        emitScreenState(if (objects.isEmpty()) ScreenState.NoObjectDetected else ScreenState.DetectedObject)
                        Firebase.analytics.logEvent(
                            "EDITOR_SCAN_OBJECTS",
                            Bundle().apply {
                                putString("session_id", sessionId)
                                putString(
                                    "duration", System.currentTimeMillis().toDouble()
                                        .minus(beforeCall).div(1000).let { "%.1f".format(it) }
                                )
                            }
                        )
                    }
            } else if (result is CustomResult.Error) {
                emitError(result.errorCode, EditorAction.ScanError)
            }
        }
    }

    /**
     * The mode is "Brush" whenever a brush bitmap is given, otherwise "AutoAI". The click event is
     * logged before the network check, with the ids as they were at click time.
     */
    fun eraseObjects(
        selectedIds: List<String>,
        selectedObjects: List<String>,
        brushBitmap: Bitmap?,
    ) {
        Timber.tag(tag).d("erase $selectedIds $selectedObjects $brushBitmap")
        val sessionId = sessionId
        val imageId = imageId
        val mode = if (brushBitmap != null) "Brush" else "AutoAI"
        val eventBundle = Bundle().apply {
            putString("session_id", sessionId)
            putString("image_id", imageId)
            putString("mode", mode)
            // The joined object types are cut to their first 100 characters.
            putString("removed_object_types", selectedObjects.joinToString(",").take(100))
        }
        Firebase.analytics.logEvent("EDITOR_CLICK_REMOVE", eventBundle)
        viewModelScope.launch(Dispatchers.IO) {
            if (!MediaUtils.isNetworkConnected(context)) {
                emitError(
                    state = ERROR_COOR_NO_INTERNET,
                    detail = EditorAction.NoInternet
                )
                return@launch
            }
            val params = EraseObjectModel().apply {
                setSessionId(this@EditPhotoViewModel.sessionId)
                val previewImageEdited =
                    editedStack.takeIf { it.isNotEmpty() }?.peek()
                if (this@EditPhotoViewModel.sessionId.isEmpty())
                    setOriginalPreviewImage(bitmapHandler.tempImageFile)
                // Sending the latest edit's mask as the base lets this erase build on the earlier
                // ones.
                if (previewImageEdited?.editedImage?.mask != null)
                    setMaskBase(
                        bitmapHandler.saveBase64File(
                            previewImageEdited.editedImage?.mask ?: "",
                            "mask_base"
                        ))
                if (brushBitmap != null)
                    setMaskBrush(bitmapHandler.saveBitmap(brushBitmap, "mask_brush", Bitmap.CompressFormat.PNG))
                // Selected ids are matched against the detected objects' maskId, and each box is
                // truncated to Int. An empty selection sends no mask objects.
                selectedIds.takeIf { it.isNotEmpty() }?.let { ids ->
                    setMaskObjects((_detectedObjects.value ?: listOf()).filter { ids.contains(it.maskId) }
                        .map {
                            MaskObject(
                                it.box.asIterable().toList().map(Float::toInt),
                                it.mask
                            )
                        })
                }
            }

            val result = safeApiCall {
                call.eraseObjectV5(
                    params.sessionId,
                    params.originalImage,
                    params.maskBase,
                    params.maskBrush,
                    params.maskObjects,
                )
            }
            if (result is CustomResult.Success) {
                val response = result.data
                if (!firstTimeProcessedImage)
                    setFirstTimeProcessedImage(true)
                // Both ids are replaced with the response's values, or with empty strings when
                // they are absent.
                this@EditPhotoViewModel.sessionId = response.sessionId ?: ""
                this@EditPhotoViewModel.imageId = response.editedImage?.imageId ?: ""
                response.editedImage?.let {
                    // A preview that fails to decode is emitted as null.
                    previewBitmapState.emit(it.image?.decodeBitmap(context))
                }
                updateEraseResponse(response, selectedIds)
                emitScreenState(ScreenState.DeleteObjectSuccess)
                // The count grows with every successful erase. The ad shows only when it equals
                // afterRemoveTimes + 1, e.g. 3 gives an ad at count 4. A missing config gives
                // Int.MAX_VALUE, and adding 1 overflows to Int.MIN_VALUE.
                AdsService.pendingAdCount++
                saveDone = false
                // A new erase discards the redo history.
                redoStack.clear()
                // Show an interstitial ad right after the configured number of removals
                val afterRemoveTimes =
                    RemoteConfigRepository.getInterstitialAdsConfig()?.afterRemoveTimes ?: Int.MAX_VALUE
                if (AdsService.pendingAdCount == afterRemoveTimes + 1 &&
                    MediaUtils.isTrue(RemoteConfigRepository.getInterstitialAdsConfig()?.enable)
                ) {
                    delay(500L)
                    emitScreenState(ScreenState.ShowInterstitialAds)
                }
            } else if (result is CustomResult.Error) {
                // Every API error is reported with the server's error code and the NoInternet
                // action.
                emitError(
                    state = result.errorCode,
                    detail = EditorAction.NoInternet
                )
            }
            Timber.tag(tag).d("Erase done")
        }


    }

    /**
     * Appends maskIds to the response's deletedIds before pushing it, so undo removes exactly the
     * ids this erase added to removedIds.
     */
    private suspend fun updateEraseResponse(
        response: EraseObjectResponseV5,
        maskIds: List<String>,
    ) {
        response.editedImage?.imageId?.let { imageId = it }
        response.deletedIds += maskIds
        editedStack.push(response)
        savingFlow.value = true
        Timber.tag(tag).d("updateEraseRespond done")
        Timber.tag(tag).d("removeIds $removedIds $maskIds")
        removedIds += maskIds
        Timber.tag(tag).d("removeIds emit ${removedIds.toSet()}")
        removedIdChannel.emit(removedIds.toSet())
    }

    /**
     * True only when an edit exists and no save has happened since the last erase, undo or redo.
     */
    fun canSave(): Boolean = editedStack.isNotEmpty() && !saveDone

    fun hasEditedImage(): Boolean = editedStack.isNotEmpty()

    fun canUndo(): Boolean = editedStack.isNotEmpty()

    /** Moves the latest erase to the redo stack and shows the edit before it (or the original). */
    suspend fun undoLastEdit() {
        // Stack.pop throws EmptyStackException on an empty stack, so callers must check canUndo
        // first. redoLastEdit likewise needs a non-empty redoStack.
        val undone = editedStack.pop()
        redoStack.push(undone)
        // MutableList.remove drops only the first matching occurrence of each id.
        undone.deletedIds.forEach { removedIds.remove(it) }
        showLatestEdit()
    }

    /** Puts the latest undone erase back and shows it. */
    suspend fun redoLastEdit() {
        val redone = redoStack.pop()
        editedStack.push(redone)
        removedIds += redone.deletedIds
        showLatestEdit()
    }

    private suspend fun showLatestEdit() {
        val latest = editedStack.takeIf { it.isNotEmpty() }?.peek()
        // With no edits left, imageId falls back to sessionId.
        imageId = latest?.editedImage?.imageId ?: sessionId
        // Falls back to originalBitmap when the stack is empty or the top image does not decode.
        previewBitmapState.emit(latest?.editedImage?.image?.decodeBitmap(context) ?: originalBitmap)
        saveDone = false
        removedIdChannel.emit(removedIds.toSet())
        emitScreenState(ScreenState.EditUndone)
    }

    /** Starts over on the image now in the temp files (another edit of a saved result). */
    fun restartEditing() {
        // ClearEditing is emitted before loadInitialBitmap, which launches its own coroutine to
        // reload the bitmap and quality list.
        viewModelScope.launch(Dispatchers.IO) {
            emitScreenState(ScreenState.ClearEditing)
            loadInitialBitmap()
        }
    }

    /** Forgets the session, its erases and its detected objects. */
    fun clearEditing() {
        // Runs synchronously on the caller's thread and resets every session field, including the
        // flags that canSave and the scan state depend on.
        editedStack.clear()
        redoStack.clear()
        removedIds.clear()
        sessionId = ""
        imageId = ""
        scanDone = false
        saveDone = false
        savingFlow.value = false
        _detectedObjects.value = null
    }

    private suspend fun emitScreenState(state: ScreenState) {
        Timber.tag(tag).d("emitScreenState state ${state.name}")
        // Suspends until every active collector has received the state.
        screenStateChannel.emit(state)
    }

    /**
     * Passed as the detail to emitError so the handler knows which action failed; SaveImage
     * carries the quality that was being saved.
     */
    sealed class EditorAction : ErrorAction {
        object ScanError : EditorAction()
        object NoInternet : EditorAction()
        data class SaveImage(val quality: ImageQuality) : EditorAction()
    }
}
