/*
 * Shows a before image and an after image stacked inside a pannable zoom layout, with a seek bar
 * that sets a split point: the after frame is clipped to the right of the split and the before
 * frame to its left. setBeforeImage starts each comparison by resetting zoom, hiding the after
 * views and slider, loading the before image and recording its size. loadAfterImage then starts a
 * ClipDrawableProcessor job, which gets this view as its ClipListener and reports through
 * onClipReady and onClipProgress to show the slider and move the split. While the zoom engine
 * reports changes, onUpdate shifts and resizes the frames and seek bar to follow the content and
 * restarts the clip job with the new pan and width. pendingImage, beforeImage and pendingJob carry
 * state between these calls, and each new clip job cancels the previous one.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import coil.load
import databinding.SliderBinding
import extensions.ViewAnimator
import app.media3.ImageUtils
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Job
import timber.log.Timber
import app.remove.listener.ClipDrawableProcessor
import app.remove.listener.ImageSliderMaskApplier
import slider.ScrollRangeError
import ixvelio.app.remove.R
import com.otaliastudios.zoom.ZoomEngine

/**
 * Implements ZoomEngine.Listener so pan and zoom changes reach onUpdate; init registers it,
 * setBeforeImage removes it, and the first onClipReady afterwards adds it back.
 */
class BeforeAfterImageSlider(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs), ClipDrawableProcessor.ClipListener, ZoomEngine.Listener {
    private var binding: SliderBinding
    /**
     * Image size reader used by setBeforeImage; it is set to null on detach, and after that
     * setBeforeImage leaves imageSize unchanged.
     */
    private var sizeCache: ImageUtils?
    private var pendingImage: String? = null
    /**
     * Width and height of the before image as read by setBeforeImage; it stays (0, 0) when no size
     * has been read.
     */
    private var imageSize = Pair(0, 0)
    /**
     * The clip job that is running now; each new job cancels this one first, so only the latest
     * pan state is applied.
     */
    private var pendingJob: Job? = null
    /**
     * onUpdate returns while this is null, and loadAfterImage reloads this path when it cannot yet
     * get a scroll range.
     */
    private var beforeImage: String? = null
    /**
     * When true, setBeforeImage returns the zoom engine to zoom 1 before loading the new image.
     */
    var resetZoom = true
    /**
     * Makes the zoom step in onClipReady run once for each before image; setBeforeImage clears it.
     */
    private var tutorialShown = false
    /**
     * Told when loadAfterImage fails to get a horizontal scroll range.
     */
    var listener: Listener? = null

    /**
     * Each child of the inflated layout is looked up by ID. The first one missing throws a
     * NullPointerException that names its resource, so the binding is built only when all eleven
     * child views exist.
     */
    init {
        sizeCache = ImageUtils()
        // It is inflated with attachToRoot false and then added, so the returned view is the
        // layout root itself, which is cast to ConstraintLayout for the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.image_slider_layout, this, false)
        addView(view)
        val afterImageView: ImageView? =
            ViewBindings.findChildViewById(view, R.id.after_image_view_id)
        if (afterImageView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".concat(
                    view.resources.getResourceName(
                        R.id.after_image_view_id
                    )
                )
            )
        } else {
            val afterPlaceholder: ImageView? =
                ViewBindings.findChildViewById(view, R.id.after_placeholder)
            if (afterPlaceholder == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        view.resources.getResourceName(
                            R.id.after_placeholder
                        )
                    )
                )
            } else {
                val beforeImageView: ImageView? =
                    ViewBindings.findChildViewById(view, R.id.before_image_view_id)
                if (beforeImageView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".concat(
                            view.resources.getResourceName(
                                R.id.before_image_view_id
                            )
                        )
                    )
                } else {
                    val flAfter: FrameLayout? =
                        ViewBindings.findChildViewById(view, R.id.flAfter)
                    if (flAfter == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ".concat(
                                view.resources.getResourceName(
                                    R.id.flAfter
                                )
                            )
                        )
                    } else {
                        val flBefore: FrameLayout? =
                            ViewBindings.findChildViewById(view, R.id.flBefore)
                        if (flBefore == null) {
                            throw NullPointerException(
                                "Missing required view with ID: ".concat(
                                    view.resources.getResourceName(
                                        R.id.flBefore
                                    )
                                )
                            )
                        } else {
                            val groupSlider: Group? =
                                ViewBindings.findChildViewById(view, R.id.groupSlider)
                            if (groupSlider == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: ".concat(
                                        view.resources.getResourceName(
                                            R.id.groupSlider
                                        )
                                    )
                                )
                            } else {
                                val seekbar: UnSeekableSeekBar? =
                                    ViewBindings.findChildViewById(view, R.id.seekbar)
                                if (seekbar == null) {
                                    throw NullPointerException(
                                        "Missing required view with ID: ".concat(
                                            view.resources.getResourceName(
                                                R.id.seekbar
                                            )
                                        )
                                    )
                                } else {
                                    val seekbarDivider: View =
                                        ViewBindings.findChildViewById(view, R.id.seekbarDivider)
                                            ?: throw NullPointerException(
                                                "Missing required view with ID: ".concat(
                                                    view.resources.getResourceName(
                                                        R.id.seekbarDivider
                                                    )
                                                )
                                            )
                                    val sliderTutorialAnchor: View =
                                        ViewBindings.findChildViewById(view, R.id.sliderTutorialAnchor)
                                            ?: throw NullPointerException(
                                                "Missing required view with ID: ".concat(
                                                    view.resources.getResourceName(
                                                        R.id.sliderTutorialAnchor
                                                    )
                                                )
                                            )
                                    val viewThumb: ImageView? =
                                        ViewBindings.findChildViewById(view, R.id.viewThumb)
                                    if (viewThumb == null) {
                                        throw NullPointerException(
                                            "Missing required view with ID: ".concat(
                                                view.resources.getResourceName(
                                                    R.id.viewThumb
                                                )
                                            )
                                        )
                                    } else {
                                        val zoomLayout: SnapZoomLayout? =
                                            ViewBindings.findChildViewById(view, R.id.zoomLayout)
                                        if (zoomLayout == null) {
                                            throw NullPointerException(
                                                "Missing required view with ID: ".concat(
                                                    view.resources.getResourceName(
                                                        R.id.zoomLayout
                                                    )
                                                )
                                            )
                                        } else {
                                            binding = SliderBinding(
                                                view as ConstraintLayout,
                                                afterImageView,
                                                afterPlaceholder,
                                                beforeImageView,
                                                flAfter,
                                                flBefore,
                                                groupSlider,
                                                seekbar,
                                                seekbarDivider,
                                                sliderTutorialAnchor,
                                                viewThumb,
                                                zoomLayout
                                            )
                                            zoomLayout.setMinZoom(1.0f)
                                            zoomLayout.setMaxZoom(1.0f)
                                            // Horizontal overscroll is off and vertical overscroll
                                            // is on; the second setOverPinchable call, with false,
                                            // runs last, so its value is the one that stays.
                                            zoomLayout.setOverScrollHorizontal(false)
                                            zoomLayout.setOverScrollVertical(true)
                                            zoomLayout.setOverPinchable(true)
                                            zoomLayout.setAllowFlingInOverscroll(false)
                                            zoomLayout.setOverPinchable(false)
                                            zoomLayout.setOneFingerScrollEnabled(true)
                                            // Registers this view for the engine's onUpdate and
                                            // onIdle callbacks.
                                            zoomLayout.engine.addListener(this)
                                            zoomLayout.engine.zoomState.enabled = true

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Callback from the clip processor: ready shows the seek bar and slider group, and not ready
     * removes them from layout with GONE.
     */
    override fun onClipReady(ready: Boolean) {
        binding.seekbar.visibility = if (ready) View.VISIBLE else View.GONE
        binding.groupSlider.visibility = if (ready) View.VISIBLE else View.GONE
        // This runs only on the first callback after setBeforeImage. It re-adds the zoom listener
        // that setBeforeImage removed, syncs the frame and seek bar sizes to the current pan
        // unless the zoom is already 4, and after 200 ms asks the engine to zoom to 4 with no
        // animation.
        if (!tutorialShown) {
            tutorialShown = true
            binding.zoomLayout.engine.addListener(this)
            if (!(binding.zoomLayout.engine.zoomState.zoom == 4.0f)) {
                updateFrameSizes(binding.zoomLayout.engine)
                updateSeekbarWidth(binding.zoomLayout.engine)
            }
            ViewAnimator.runDelayed(binding.zoomLayout, 200L, null) {
                binding.zoomLayout.engine.zoomTo(
                    4.0f,
                    0
                )
            }
        }
    }

    /**
     * Runs on each pan or zoom change from the engine. It needs both an after image path and a
     * before image, and returns early otherwise.
     */
    override fun onUpdate(engine: ZoomEngine, transform: Matrix) {
        if (pendingImage == null) {
            return
        }

        beforeImage ?: return

        val offsetX = engine.panX.toInt()
        val currentContentWidth = engine.contentWidth.toInt()
        // This is the pan value that content narrower than the view is compared against. For a
        // view 1080 wide and content 800 wide it is (1080 - 800) * -1 / 2 = -140.
        val horizontalOffsetToCenter = (measuredWidth - currentContentWidth) * -1 / 2

        // The frames are left unshifted when the content is wider than the view or when the pan
        // equals that value. Otherwise the frames are shifted by the distance between the two, and
        // the thumb is shifted by the same amount.
        if (horizontalOffsetToCenter == offsetX || currentContentWidth > measuredWidth) {
            binding.flBefore.translationX = 0f
            binding.flAfter.translationX = 0f
        } else {
            val edgeDirection = if (horizontalOffsetToCenter < offsetX) "left" else "right"
            val logger = Timber.Forest
            logger.tag("LogService")
            logger.d("overfling to the $edgeDirection $offsetX $horizontalOffsetToCenter ")
            // With a compare value of -140 and panX -100, the adjustment is -140 - (-100) = -40,
            // which moves the frames 40 px left. With panX -180 the else branch gives abs(-180 +
            // 140) = 40, which moves them right. The thumb's shift is added to its current
            // translation rather than replacing it.
            if (horizontalOffsetToCenter < offsetX) {
                val adjustment = (horizontalOffsetToCenter - offsetX).toFloat()
                binding.flBefore.translationX = adjustment
                binding.flAfter.translationX = adjustment
                binding.viewThumb.translationX = binding.viewThumb.translationX + adjustment
            } else {
                val adjustment = abs(offsetX - horizontalOffsetToCenter).toFloat()
                binding.flBefore.translationX = adjustment
                binding.flAfter.translationX = adjustment
                binding.viewThumb.translationX += adjustment
            }
        }

        // After the frames move, the clip job is rebuilt from the current pan, scroll range and
        // content width, and the previous job is cancelled first. pendingImage was checked for
        // null at the top of this method.
        updateSeekbarWidth(engine)
        pendingJob?.cancel()
        val clipProcessor = ClipDrawableProcessor<Any>(
            binding.afterImageViewId,
            binding.seekbar,
            engine.panX.toInt(),
            computeHorizontalScrollRange(),
            engine.contentWidth.toInt(),
            this
        )
        pendingJob = clipProcessor.execute(pendingImage!!)
        updateFrameSizes(engine)
    }

    override fun onIdle(engine: ZoomEngine) {
    }

    /**
     * Moves the thumb and divider to the seek bar position and splits the frames there. All the
     * arithmetic is integer and divides by the seek bar max, so that max has to be non-zero.
     */
    override fun onClipProgress(progressValue: Int) {
        // This offset places a seek bar narrower than the view in its centre. A view 1080 wide
        // with a seek bar 1000 wide gives 40, and progress 50 of max 100 then puts the thumb at
        // 1000 * 50 / 100 + 40 = 540.
        val parentPadding = (measuredWidth - binding.seekbar.measuredWidth) / 2
        binding.viewThumb.translationX =
            (((binding.seekbar.measuredWidth * progressValue) / binding.seekbar.max).toFloat() + parentPadding.toFloat())
        binding.seekbarDivider.translationX = binding.viewThumb.translationX
        val originalClipBounds = Rect()
        binding.flAfter.getDrawingRect(originalClipBounds)
        val afterClipBounds = Rect(originalClipBounds)
        // The after frame keeps the part from the split to its right edge. For a frame 1000 wide
        // at progress 25 of 100, left becomes 250.
        afterClipBounds.left = originalClipBounds.width() * progressValue / binding.seekbar.max
        binding.flAfter.clipBounds = afterClipBounds

        val beforeClipBounds = Rect()
        binding.flBefore.getDrawingRect(beforeClipBounds)
        val newBeforeClipBounds = Rect(beforeClipBounds)
        // The before frame keeps the part from its left edge to the split. The split comes from
        // the after frame's width, so both frames meet at the same x.
        newBeforeClipBounds.right = originalClipBounds.width() * progressValue / binding.seekbar.max
        binding.flBefore.clipBounds = newBeforeClipBounds
    }

    fun loadAfterImage(filePath: String, isDone: Boolean) {
        pendingImage = filePath
        // This uses View's default horizontal scroll range, which is the view's width, so it is
        // zero before the view has been laid out.
        val scrollRange = computeHorizontalScrollRange()
        if (scrollRange == 0) {
            // Once finished, with a before image known, the before image is reloaded and the mask
            // is applied one second later so layout can produce a scroll range. Otherwise the
            // failure is logged as an error and the listener is told the load failed.
            if (isDone && !beforeImage.isNullOrEmpty()) {
                setBeforeImage(beforeImage ?: "")
                ViewAnimator.runDelayed(
                    this,
                    1000L,
                    null,
                    ImageSliderMaskApplier(this, filePath)
                )
                return
            }
            // The error goes to every planted log tree before the listener hears of the failure.
            val exception = ScrollRangeError("Unable to calculate horizontal scroll range")
            for (logger in Timber.loggers) {
                logger.log(Log.ERROR, exception)
            }
            listener?.onLoadFailed()
            return
        } else {
            // Once there is a range, the after image and slider are shown and a new clip job for
            // filePath replaces any running one.
            binding.afterImageViewId.visibility = VISIBLE
            binding.groupSlider.visibility = VISIBLE

            // Returns without starting a clip job if the after image's size cannot be read.
            val afterImageDimensions = ImageUtils().getImageSizeFromPath(filePath) ?: return
            // Integer division: if imageSize is still (0, 0), because setBeforeImage could not
            // read a size, the ratio is taken as 0.
            val widthRatio = if (imageSize.first != 0) afterImageDimensions.first / imageSize.first else 0
            binding.zoomLayout.engine.panX.toInt()

            pendingJob?.cancel()
            val clipProcessor = ClipDrawableProcessor<Any>(
                binding.afterImageViewId,
                binding.seekbar,
                binding.zoomLayout.engine.panX.toInt(),
                computeHorizontalScrollRange(),
                binding.zoomLayout.engine.contentWidth.toInt(),
                this
            )
            pendingJob = clipProcessor.execute(filePath)
        }

    }

    /**
     * Keeps both frames lined up with the content. A negative vertical pan becomes a downward
     * shift of the same size (panY -120 gives translationY 120), and a positive pan gives none.
     * Each frame fills the parent while panX is at least 0 and takes the content width otherwise.
     */
    private fun updateFrameSizes(engine: ZoomEngine) {
        val verticalOffset = engine.panY.toInt()
        val absOffset = if (verticalOffset > 0) 0 else abs(verticalOffset)
        binding.flAfter.translationY = absOffset.toFloat()
        binding.flBefore.translationY = absOffset.toFloat()
        val afterParams = binding.flAfter.layoutParams as ConstraintLayout.LayoutParams
        afterParams.width = if (engine.panX.toInt() >= 0) LayoutParams.MATCH_PARENT else engine.contentWidth.toInt()
        binding.flAfter.layoutParams = afterParams
        val beforeParams = binding.flBefore.layoutParams as ConstraintLayout.LayoutParams
        beforeParams.width = if (engine.panX.toInt() >= 0) LayoutParams.MATCH_PARENT else engine.contentWidth.toInt()
        binding.flBefore.layoutParams = beforeParams
    }

    /**
     * Gives the seek bar the same width rule as the frames in updateFrameSizes, so progress along
     * it maps onto the same span that the clip bounds divide.
     */
    private fun updateSeekbarWidth(engine: ZoomEngine) {
        val layoutParams = binding.seekbar.layoutParams as ConstraintLayout.LayoutParams
        if (engine.panX.toInt() >= 0) {
            layoutParams.width = LayoutParams.MATCH_PARENT
        } else {
            layoutParams.width = engine.contentWidth.toInt()
        }
        postDelayed({
        }, 200)
        binding.seekbar.layoutParams = layoutParams
    }

    /**
     * Drops the size reader. A later setBeforeImage then keeps whatever imageSize was last
     * recorded.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sizeCache = null
    }

    /**
     * Starts a new comparison. Removing the zoom listener and clearing pendingImage stop onUpdate
     * from launching clip jobs, and the listener returns on the next onClipReady. loadAfterImage's
     * retry path relies on beforeImage being set here.
     */
    fun setBeforeImage(filePath: String) {
        this.beforeImage = filePath
        tutorialShown = false
        binding.zoomLayout.engine.removeListener(this)
        pendingImage = null
        pendingJob?.cancel()
        if (resetZoom) {
            // realZoomTo with baseZoom * 1 is the real zoom for zoom 1, applied without animation.
            // zoomTo(1.0f, 0) then requests zoom 1 again, also without animation.
            binding.zoomLayout.engine.setZoom(
                binding.zoomLayout.engine.zoomState.baseZoom * 1.0f,
                false
            )
            binding.zoomLayout.engine.zoomTo(1.0f, 0)
        }
        // The after views and slider stay hidden until loadAfterImage and onClipReady show them
        // again.
        binding.afterPlaceholder.visibility = View.GONE
        binding.afterImageViewId.visibility = View.INVISIBLE
        binding.groupSlider.visibility = GONE
        binding.beforeImageViewId.load(File(filePath))
        // imageSize changes only when a size is read; otherwise the previous value stays.
        sizeCache?.getImageSizeFromPath(filePath)?.let {
            this.imageSize = it
        }
    }

    /**
     * The placeholder goes into the after placeholder view, which the next setBeforeImage hides
     * again.
     */
    fun setPlaceholder(placeholderPath: String) {
        binding.afterPlaceholder.load(File(placeholderPath))
    }

    /**
     * Callback for a failed after-image load.
     */
    interface Listener {
        fun onLoadFailed()
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}

/** Java's String.concat, as the binding lookups above use it. */
private fun String.concat(other: String): String = this + other

/** The image helper is an object: `ImageUtils()` is that object. */
private operator fun ImageUtils.invoke(): ImageUtils = this

/** Every planted log tree (Timber.forest()). */
private val Timber.Forest.loggers: List<Timber.Tree>
    get() = Timber.forest()

/** The zoom state of the engine: whether pinch zoom is on, the zoom, and the base (fit) zoom. */
private val ZoomEngine.zoomState: ZoomState
    get() = ZoomState(this)

private class ZoomState(private val engine: ZoomEngine) {
    // Setting enabled passes the value to setZoomEnabled. Reading it returns only this wrapper's
    // own field, which starts as true because zoomState builds a new wrapper on every access.
    var enabled: Boolean = true
        set(value) {
            field = value
            engine.setZoomEnabled(value)
        }
    val zoom: Float
        get() = engine.zoom
    // baseZoom is realZoom divided by zoom; a real zoom of 2 at zoom 4 gives 0.5.
    val baseZoom: Float
        get() = engine.realZoom / engine.zoom
}

/** Sets the real zoom (base zoom times zoom). */
private fun ZoomEngine.setZoom(realZoom: Float, animate: Boolean) = realZoomTo(realZoom, animate)

/** zoomTo with the animation flag as a number (0: none). */
private fun ZoomEngine.zoomTo(zoom: Float, animate: Int) = zoomTo(zoom, animate != 0)
