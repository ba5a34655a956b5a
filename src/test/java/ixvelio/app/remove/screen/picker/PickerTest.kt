package ixvelio.app.remove.screen.picker

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.test.core.app.ApplicationProvider
import app.model.SnapAlbum
import app.picker.ImagePickerViewModel
import app.ui.epoxy.SnapImageEpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The device's albums and each album's images in the picker's grid (picking: PickerScreenTest, EditPhotoTest). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickerTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var viewModel: ImagePickerViewModel

    @Before
    fun setUp() {
        // Registered before anything touches the resolver: EXTERNAL_CONTENT_URI has authority
        // "media", so inserts and queries in this class reach TestMediaStore's table.
        Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        // The Koin context must already be running at this point; stopKoin in @After clears it so
        // the next test can start its own.
        viewModel = GlobalContext.get().get()
    }

    @After
    fun stopDi() = stopKoin()

    /** Adds an image of [width] x [height] to [album] through the ContentResolver. */
    private fun addImage(album: String, name: String, width: Int, height: Int, added: Long): Uri {
        val file = File(app.cacheDir, name)
        // use closes the stream before file.length() is read below, so _size is the full JPEG
        // size.
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            // Keys are the column names of TestMediaStore's table; datetaken is left null.
            put("_display_name", name); put("bucket_display_name", album); put("mime_type", "image/jpeg")
            // date_added orders the images: here beach is 100 and city is 200.
            put("date_added", added); put("_size", file.length()); put("_data", file.path)
        })!!
    }

    /**
     * Coroutines on Dispatchers.Main only run when the main looper is idled, so each pass idles
     * it. The sleep gives work on other threads time to finish. Fails with "timed out" after 10 s.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The picker's grid over [album], in an activity; returns the controller and the grid. */
    private fun showGrid(type: String, album: SnapAlbum, picked: MutableList<Pair<Uri, Boolean>>): Pair<ImagePickerController, EpoxyRecyclerView> {
        // setup() takes the activity to resumed, so the grid is attached and laid out.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val controller = ImagePickerController(type, app, object : ImagePickerController.ImagePickerListener {
            override fun onImageSelected(imageUri: Uri, isSuggestion: Boolean) { picked.add(imageUri to isSuggestion) }
            override fun onCameraRequested() = Unit
        })
        val grid = EpoxyRecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 3); setController(controller) }
        activity.setContentView(grid)
        controller.setAlbum(album)
        // Never cancelled. It only makes progress while waitFor idles the main looper.
        CoroutineScope(Dispatchers.Main).launch { viewModel.loadImages(album.albumId).collect { controller.submitData(it) } }
        return controller to grid
    }

    @Test
    fun albumsAndTheirImagesAreListed() {
        val beach = addImage("Beach", "beach.jpg", 40, 30, 100)
        val city = addImage("City", "city.jpg", 40, 30, 200)
        // first() takes the first emission and ends the collection.
        val albums = runBlocking { viewModel.loadAlbums().first() }
        assertEquals(listOf("All photos" to 2, "Beach" to 1, "City" to 1), albums.map { it.albumName to it.imageCount })
        // "All photos" shows the first album's newest image.
        assertEquals(beach, albums[0].thumbnailUri)

        // albums[1] is "Beach" by the order asserted above.
        val (controller, _) = showGrid("REMOVAL", albums[1], mutableListOf())
        // Pages arrive asynchronously, so this waits for Beach's image to become a model.
        waitFor { controller.adapter.copyOfModels.any { it is SnapImageEpoxyModel && it.imageUri == beach } }
        val images = controller.adapter.copyOfModels.filterIsInstance<SnapImageEpoxyModel>().map { it.imageUri }
        // City's image must not show up in Beach's grid.
        assertTrue(city !in images)
    }
}
