/*
 * Suspending view model extension that resets everything tied to the current image: it clears the
 * cache, flags, zoom and face selection, tells the editor a new image is coming, and emits null on
 * the original, result and processed image path flows.
 */
package enhance

import editor.EditorEvent

suspend fun EnhanceImageViewModel.pickupNewImage() {
    // clear all generate state of existing image
    enhanceCache.clear()
    savedImage = null
    isProcessing.value = false
    editorState = EnhanceImageViewModel.EditorState.Idle
    zoomFactor = 1
    selectedFaceIndex = 0
    editorReady = false

    // send suspends until the channel accepts the event, so the flow emissions below run only
    // after that.
    editorEventChannel.send(EditorEvent.NewImage)
    additionalFaceStateFlow.emit(EnhanceImageViewModel.AdditionalFaceState(3, emptyList()))
    resultImagePathValue = null

    // update image and reset ui
    originalImagePathValue = null
    originalImagePathFlow.emit(null)
    resultImagePathFlow.emit(null)
    processedImagePathFlow.emit(null)
}
