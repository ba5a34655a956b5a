package ixvelio.app.remove.customview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.Base64
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.DetectObjectModel
import objectlist.ObjectListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {
    // The manifest's Application starts Koin in every test.
    @After
    fun stopDi() = stopKoin()

    /**
     * Views inflate under the app theme so their theme attributes resolve as they do in the app.
     */
    private val ctx = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    /**
     * Measures exactly and lays out at the origin, so a view without a parent still draws and
     * takes touches at a real size.
     */
    private fun <T : View> T.sized(w: Int, h: Int): T = apply {
        measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        layout(0, 0, w, h)
    }

    @Test
    fun toolItemReadsItsAttributesAndHidesAnEmptyLabel() {
        // Only toolText is given, so the label stays GONE. Giving toolLabel alone makes the label
        // visible.
        val plain = ToolItemView(ctx, Robolectric.buildAttributeSet().addAttribute(R.attr.toolText, "Erase").build())
        assertEquals("Erase", plain.findViewById<android.widget.TextView>(R.id.text).text.toString())
        assertEquals(View.GONE, plain.findViewById<View>(R.id.label).visibility)
        val labelled = ToolItemView(ctx, Robolectric.buildAttributeSet().addAttribute(R.attr.toolLabel, "New").build())
        assertEquals(View.VISIBLE, labelled.findViewById<View>(R.id.label).visibility)
    }

    @Test
    fun magnifierRingFollowsFocusOnlyNearEdges() {
        // A 200 × 200 magnifier over a 1000 × 1000 source with a ring radius of 10.
        val view = MagnifierView(ctx, null).sized(200, 200)
        view.sourceView = View(ctx).sized(1000, 1000)
        view.radius = 10f
        val circles = mutableListOf<PointF>()
        val canvas = object : Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { circles += PointF(cx, cy) }
        }
        // Near the right and top edges, x 950 maps to 950 − (1000 − 200) = 150, and y 30 stays 30.
        view.focusX = 950f; view.focusY = 30f
        view.draw(canvas)
        // Away from the edges, the ring sits at the view's centre, 100,100.
        view.focusX = 500f; view.focusY = 500f
        view.draw(canvas)
        // Each draw records two circles at the same centre, so there are four points for two
        // draws.
        assertEquals(listOf(PointF(150f, 30f), PointF(150f, 30f), PointF(100f, 100f), PointF(100f, 100f)), circles)
    }

    @Test
    fun miniMapMovesItsCardAwayFromTheTouch() {
        val map = MiniMapImageView(ctx, null).sized(400, 400)
        val card = map.findViewById<View>(R.id.magnifierCardView)
        // A touch near the top-left puts the card at END. A touch at 300,300 in the 400-wide view
        // moves it to START.
        map.updateMagnifier(View(ctx), 10f, 10f, 5f)
        assertEquals(Gravity.END, (card.layoutParams as FrameLayout.LayoutParams).gravity)
        map.updateMagnifier(View(ctx), 300f, 300f, 5f)
        assertEquals(Gravity.START, (card.layoutParams as FrameLayout.LayoutParams).gravity)
    }

    @Test
    fun centerScrollerPutsTheItemInTheMiddle() {
        // The view spans 0..500 and the item spans 600..700. Centres 250 and 650 give 250 − 650 =
        // −400.
        assertEquals(-400, ScrollCenterLayoutManager.CenterSmoothScroller(ctx).calculateDtToFit(600, 700, 0, 500, 0))
    }

    @Test
    fun seekBarMovesOnlyByDraggingTheThumb() {
        val bar = UnSeekableSeekBar(ctx, null).apply { max = 100; progress = 0 }.sized(500, 60)
        fun touch(action: Int, x: Float) = bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 30f, 0))
        // A tap away from the thumb is refused: DOWN returns false, and progress stays 0 after UP.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 400f))
        touch(MotionEvent.ACTION_UP, 400f)
        assertEquals(0, bar.progress)
        // A drag that starts on the thumb is taken, and it follows the finger past half.
        assertTrue(touch(MotionEvent.ACTION_DOWN, bar.thumb.bounds.exactCenterX()))
        touch(MotionEvent.ACTION_MOVE, 400f)
        assertTrue(bar.progress > 50)
    }

    @Test
    fun paddedSeekBarTakesTheThumbWhereItIsDrawnAndEndsADragReleasedBesideIt() {
        // Padding of 100 on each side leaves a 300-wide track between x 100 and x 400. A move to x
        // 300 is two thirds along it.
        val bar = UnSeekableSeekBar(ctx, null).apply { max = 100; progress = 0; setPadding(100, 0, 100, 0) }.sized(500, 60)
        var stopped = false
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) { stopped = true }
        })
        fun touch(action: Int, x: Float, y: Float = 30f) = bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        // The thumb is drawn shifted by the left padding, less the thumb offset.
        assertTrue(touch(MotionEvent.ACTION_DOWN, bar.thumb.bounds.exactCenterX() + bar.paddingLeft - bar.thumbOffset))
        touch(MotionEvent.ACTION_MOVE, 300f)
        assertTrue(bar.progress > 50)
        // The release lands 200 px below the 60-tall bar, outside it, and still ends the drag.
        touch(MotionEvent.ACTION_UP, 300f, 200f)
        assertTrue(stopped)
    }

    @Test
    fun progressAnimatesOnlyWhenAutoPlayingAndVisible() {
        // Auto-play animates only while the view is visible. Without the attribute, the animator
        // never starts.
        val view = ProgressView(ctx, Robolectric.buildAttributeSet().addAttribute(R.attr.progressAutoPlay, "true").build())
        view.visibility = View.VISIBLE
        assertTrue(view.animator.isStarted)
        view.visibility = View.GONE
        assertFalse(view.animator.isStarted)
        val still = ProgressView(ctx, null).apply { visibility = View.VISIBLE }
        assertFalse(still.animator.isStarted)
    }

    @Test
    fun proBannerShowsSaleOnlyForADiscount() {
        val banner = UnlockProBannerView(ctx, null)
        // A positive discount shows the sale and hides the body. Zero shows the body. A negative
        // discount hides both.
        banner.setDiscount(30)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(banner.binding.tvSale.visibility, banner.binding.tvBody.visibility))
        assertEquals("Sale up to 30%", banner.binding.tvSale.text.toString())
        banner.setDiscount(0)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(banner.binding.tvSale.visibility, banner.binding.tvBody.visibility))
        banner.setDiscount(-1)
        assertEquals(listOf(View.GONE, View.GONE), listOf(banner.binding.tvSale.visibility, banner.binding.tvBody.visibility))
    }

    @Test
    fun objectRowClickTogglesSelectionUnlessRemoved() {
        // A 4 × 4 PNG in Base64 gives each row a mask that decodes.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val mask = Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)
        val adapter = ObjectListAdapter()
        val picked = mutableListOf<Pair<String, Boolean>>()
        adapter.selectionListener = { id, selected -> picked += id to selected }
        adapter.items.add(DetectObjectModel(accuracy = "0.87", maskId = "m1", objectName = "dog", maskImageBase64 = mask))
        adapter.items.add(DetectObjectModel(accuracy = "0.5", maskId = "m2", objectName = "cup", maskImageBase64 = mask))
        adapter.removedIds.add("m2")
        val rows = (0..1).map { adapter.onCreateViewHolder(FrameLayout(ctx), 0).also { h -> adapter.onBindViewHolder(h, it) } }
        // The object name is capitalised, and accuracy "0.87" shows as 87%.
        assertEquals("Dog", rows[0].binding.tvTitle.text.toString())
        assertEquals("87% accurate", rows[0].binding.tvRate.text.toString())
        // Clicking m1 twice selects it and then clears it. The click on removed m2 reports nothing
        // and selects nothing.
        rows[0].binding.layout.performClick()
        rows[1].binding.layout.performClick()
        rows[0].binding.layout.performClick()
        assertEquals(listOf("m1" to true, "m1" to false), picked)
        assertTrue(adapter.selectedIds.isEmpty())
    }

    @Test
    fun brushJoinsDistantPointsWithALineAndIgnoresTouchesWhileBoundsShow() {
        val view = SnapDrawingView(ctx, null)
        // Points 3,4 apart stay single points. 200,200 is far enough to be joined to the last
        // point by a line.
        view.addStrokePoint(100f, 100f)
        view.addStrokePoint(103f, 104f)
        assertTrue(view.undoStack.single().paths.all { it is SnapDrawingView.StrokeShape.Point })
        view.addStrokePoint(200f, 200f)
        assertEquals(SnapDrawingView.StrokeShape.Line(103f, 104f, 200f, 200f), view.undoStack.single().paths.last())
        // While object bounds show, the fourth point is ignored; the five shapes came from the
        // first three points.
        view.showObjectBounds = true
        view.addStrokePoint(300f, 300f)
        assertEquals(5, view.undoStack.single().paths.size)
    }
}
