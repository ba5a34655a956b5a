/*
 * Connects an editor activity's view model flows to its views for as long as the activity stays at
 * least CREATED. invoke launches one coroutine in the activity's lifecycle scope, and
 * repeatOnLifecycle starts five child collectors inside it: screen state, detected objects,
 * preview bitmap, removed mask ids and saving state. The collectors share the drawing view's lists
 * and maps and the detected-objects adapter's id sets, so a reset, a new object list and a
 * removed-id update each rewrite those structures in place and then invalidate or notify. Save
 * counters and a one-time tooltip flag are kept in the "snap_edit" preferences.
 */
package app.editor.handlers

import android.content.Context
import android.content.SharedPreferences
import android.view.Gravity
import android.util.Pair
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.util.MediaUtils
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import app.remove.dialog.TooltipHelper
import timber.log.Timber as AppLogHolder
import kotlinx.coroutines.launch
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.ObjectType
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.editor.EditPhotoActivity

/**
 * Holds only the activity. Every piece of state it reads or writes lives in that activity's
 * binding, its view model or the shared preferences.
 */
open class EditPhotoObserveData(
    private val activity: EditPhotoActivity,
) {
    /**
     * Returns as soon as the outer coroutine is launched and does not wait for collection. Each
     * call starts another independent set of collectors.
     */
    open suspend operator fun invoke() {
        activity.lifecycleScope.launch {
            // The block starts when the lifecycle reaches CREATED and is cancelled when it drops
            // below that, so all five collectors run together and stop together.
            activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // A Timber tag applies only to the next log call, which is why the tag is set
                    // again before each message.
                    AppLogHolder.tag("LogService")
                    AppLogHolder.d("Observing EditPhoto's Screen State")
                    activity.viewModel.screenState.collect { screenState ->
                        AppLogHolder.tag(activity.logTag)
                        AppLogHolder.d("handleScreenState $screenState")
                        // Screen states are handled by their position in the state enum
                        when (screenState.ordinal) {
                            0 -> {
                                activity.hideLoading()
                            }

                            // These three positions share the same handling: hide loading and
                            // refresh controls, with no change to the drawing.
                            1, 3, 4 -> {
                                activity.hideLoading()
                                activity.refreshControls()
                            }

                            2 -> {
                                activity.hideLoading()
                                activity.binding.padView.cancelDrawing()
                                activity.refreshControls()
                                MediaUtils.showError(activity)
                            }

                            // Besides cancelling the stroke, this empties the undo stack, so
                            // earlier strokes can no longer be undone. invalidate then redraws the
                            // cleared state.
                            5 -> {
                                activity.hideLoading()
                                activity.binding.padView.cancelDrawing()
                                activity.refreshControls()
                                val drawingView = activity.binding.padView.binding.drawingView
                                drawingView.undoStack.clear()
                                drawingView.invalidate()
                            }

                            // SAVED_IMAGE_COUNT is read, incremented and written back only when
                            // skipSaveCount is false; SAVED_REMOVE_IMAGE_COUNT is incremented
                            // either way. For example, a stored 3 becomes 4. Mode 0 is
                            // MODE_PRIVATE.
                            6 -> {
                                if (!activity.skipSaveCount) {
                                    var savedImageCount = IxveLioApplication.instance.getSharedPreferences(
                                        "snap_edit", 0
                                    ).getInt("SAVED_IMAGE_COUNT", 0)
                                    savedImageCount++
                                    (IxveLioApplication.instance.getSharedPreferences(
                                        "snap_edit", 0
                                    ) as SharedPreferences?)?.edit()?.putInt(
                                        "SAVED_IMAGE_COUNT",
                                        savedImageCount
                                    )?.apply()

                                    // Tracking runs only for saves that were counted above.
                                    activity.trackSavedImage()
                                }
                                var savedRemoveImageCount =
                                    IxveLioApplication.instance.getSharedPreferences(
                                        "snap_edit",
                                        0
                                    ).getInt("SAVED_REMOVE_IMAGE_COUNT", 0)
                                savedRemoveImageCount++
                                (IxveLioApplication.instance.getSharedPreferences(
                                    "snap_edit",
                                    0
                                ) as SharedPreferences?)?.edit()?.putInt(
                                    "SAVED_REMOVE_IMAGE_COUNT",
                                    savedRemoveImageCount
                                )?.apply()

                                activity.hideLoading()
                                // The dialog is shown only after loading is hidden, using the view
                                // model's savedResult together with the activity's session and
                                // image ids.
                                activity.showPhotoDialog(
                                    activity.viewModel.savedResult, activity.getSessionId(), activity.getImageId()
                                )
                            }

                            // Performs a full reset. The drawing view loses its masks, objects,
                            // hidden ids, transform and undo history; the tools return to brush
                            // mode with a count of zero; and the object list is emptied and
                            // hidden. The view model is cleared last, after the UI.
                            7 -> {
                                activity.hideLoading()
                                // Reset the drawing surface
                                val padView = activity.binding.padView
                                val drawingView = padView.binding.drawingView
                                drawingView.maskRegions.clear()
                                drawingView.detectedObjects.clear()
                                drawingView.hiddenMaskIds.clear()
                                // The matrix returns to identity. Later object boxes are mapped
                                // through this same matrix, so the reset changes where they land.
                                drawingView.matrix.reset()
                                drawingView.undoStack.clear()
                                drawingView.invalidate()
                                padView.isCleared = true

                                val toolsView = activity.binding.editToolsView
                                toolsView.selectBrushMode()
                                toolsView.deselectAiMode()
                                toolsView.updateDetectedCount(0)
                                toolsView.updateDetectionVisibility(false)

                                // Empty the detected objects list
                                val detectedObjectsView = activity.binding.detectedObjectsView
                                detectedObjectsView.objects.clear()
                                val adapter = detectedObjectsView.adapter
                                adapter.items.clear()
                                adapter.removedIds.clear()
                                adapter.selectedIds.clear()
                                // A full refresh is used because items, removed ids and selected
                                // ids all changed at once.
                                adapter.notifyDataSetChanged()
                                // INVISIBLE hides the list but keeps its layout space.
                                activity.binding.detectedObjectsView.visibility = View.INVISIBLE

                                activity.refreshControls()
                                activity.viewModel.clearEditing()
                            }

                            8 -> {
                                val sessionId = activity.getSessionId()
                                // A null session id is logged as an empty string.
                                Firebase.analytics.logEvent("POPUP_SOMEWTHING_WRONG_LAUNCH") {
                                    param("session_id", sessionId ?: "")
                                }
                                activity.showErrorDialog()
                            }

                            9 -> {
                                activity.showRemovingProgress()
                            }

                            10 -> {
                                // The completion callback is empty, so nothing in this handler
                                // runs after the ad.
                                AdsService.showInterstitialAd(activity, AdsService.AdsPosition.ON_REMOVE) {

                                }
                            }

                            11 -> {
                                activity.showLoading()
                            }

                            12 -> {
                                activity.closeEditor()
                            }

                            else -> {
                            }
                        }

                    }
                }

                // 🔥 OBJECT LIST
                launch {
                    // Null emissions are skipped and the previous overlay stays. An empty list
                    // clears the objects and sets the counts to 0. maskRegions is only overwritten
                    // per maskId, so entries for ids missing from the new list remain.
                    activity.viewModel.detectedObjects.collect { list ->
                        if (list != null) {
                            // 👉 vẽ lên ảnh (SnapDrawingView)
                            val drawingView =
                                activity.binding.padView.binding.drawingView

                            drawingView.detectedObjects.clear()

                            // Each box is read as left, top, right, bottom and mapped through the
                            // drawing view's matrix. With a scale of 2, the box (10,20,30,40)
                            // becomes (20,40,60,80).
                            list.forEach { model ->
                                val rect = android.graphics.RectF(
                                    model.box[0], model.box[1], model.box[2], model.box[3]
                                )
                                drawingView.matrix.mapRect(rect)
                                // The mapped rect is stored on the model itself, so the drawing
                                // view and the list share the same rect objects.
                                model.rectF = rect
                                drawingView.detectedObjects.add(model)
                                // map mask theo id
                                drawingView.maskRegions[model.maskId] =
                                    Pair(model.mask, rect)
                            }
                            drawingView.invalidate()

                            // 👉 đẩy vào adapter (DetectedObjectsView)
                            val detectedObjectsView = activity.binding.detectedObjectsView
                            detectedObjectsView.objects.clear()
                            detectedObjectsView.objects.addAll(list)
                            detectedObjectsView.setDetectedCount(list.size)

                            // Auto select tab dựa trên nội dung
                            val personCount = list.count { it.type == ObjectType.person.name }
                            val otherCount = list.size - personCount
                            if (personCount == 0 && otherCount > 0) {
                                detectedObjectsView.objectType = ObjectType.other
                            }
                            detectedObjectsView.updateForType(detectedObjectsView.objectType)

                            activity.binding.editToolsView.updateDetectedCount(list.size)

                            // Show the auto AI tooltip only once
                            if (!IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("auto_ai", false)) {
                                val anchor = activity.binding.aiToolTipAnchor
                                TooltipHelper.showTooltip(
                                    activity, anchor,
                                    2,
                                    Gravity.TOP
                                )
                                (IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE) as SharedPreferences?)?.edit()?.putBoolean("auto_ai", true)?.apply()
                            }
                        }
                    }
                }

                launch {
                    AppLogHolder.tag(activity.logTag)
                    AppLogHolder.d("observeData bitmapEditingFlow")
                    // Null bitmaps are ignored, so the last preview stays on screen.
                    activity.viewModel.previewBitmapFlow.collect { bitmap ->
                        if (bitmap != null) {
                            activity.binding.padView.setImageBitmap(bitmap)
                        }
                    }
                }

                launch {
                    // Each emission replaces the hidden ids wholesale and empties the undo stack.
                    // The adapter's removed ids are filled before syncRemovedState and its
                    // selection is cleared before syncSelectedState; the full refresh comes last.
                    activity.viewModel.removedIdFlow.collect { ids ->
                        AppLogHolder.tag(activity.logTag)
                        AppLogHolder.d("maskDeleteIdsFow $ids")
                        val drawingView =
                            activity.binding.padView.binding.drawingView
                        drawingView.hiddenMaskIds.clear()
                        drawingView.hiddenMaskIds.addAll(ids)
                        drawingView.undoStack.clear()
                        drawingView.invalidate()

                        val adapter =
                            activity.binding.detectedObjectsView.adapter
                        adapter.removedIds.clear()
                        adapter.removedIds.addAll(ids)
                        adapter.syncRemovedState()
                        adapter.selectedIds.clear()
                        adapter.syncSelectedState()
                        adapter.notifyDataSetChanged()
                    }
                }

                launch {
                    // The save button's enabled state simply mirrors each emitted value.
                    activity.viewModel.savingState.collect { enabled ->
                        activity.binding.saveButton.setEnabled(enabled)
                    }
                }
            }
        }
    }
}
