package ixvelio.app.remove.screen.anime

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.symevio.QualitySelectorSheet
import backend.BackendServer
import com.karumi.dexter.DexterActivity
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.TestBackend
import ixvelio.app.remove.TestGallery
import ixvelio.app.remove.screen.anime.effects.AnimeEffectItemView
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.effects.CategoryItemView
import ui.effects.EffectsFragment
import java.io.File

/** Anime avatar, from Home through the style picker and the image picker, the backend stand-in answering. */
@RunWith(RobolectricTestRunner::class)
class AnimeTest {
    /**
     * One backend serves every test in the class. It starts before the first test and stops after
     * the last.
     */
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private lateinit var gallery: TestGallery

    /**
     * The gallery provider is registered under "media" before each test, so saves land in its
     * rows.
     */
    @Before
    fun setUp() { gallery = Robolectric.setupContentProvider(TestGallery::class.java, "media") }

    /**
     * The manifest's Application starts Koin in every test. Stopping it lets the next test start
     * it again.
     */
    @After
    fun tearDown() = stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()

    /**
     * Runs the main-looper work already due, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A white 300×200 photo with a blue circle, as the picker is handed it. */
    private fun photo(): Uri {
        // White corners let the result's tint be checked at pixel 5,5.
        val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        Canvas(bitmap).drawCircle(150f, 100f, 50f, Paint().apply { color = Color.BLUE })
        val file = File(app.cacheDir, "portrait.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return Uri.fromFile(file)
    }

    /** Home's anime button, through the storage permission, opens the style picker once its styles are in. */
    private fun styleScreen(): EffectSelectionActivity {
        // Even with storage granted, the start may pass through the Dexter permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.btnAnime.performClick()
        idle()
        var next = shadowOf(home).nextStartedActivity
        // If so, that screen is run once, and the next start from Home is read again.
        if (next?.component?.className == DexterActivity::class.java.name) {
            Robolectric.buildActivity(DexterActivity::class.java, next).setup()
            idle()
            next = shadowOf(home).nextStartedActivity
        }
        assertEquals(EffectSelectionActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(EffectSelectionActivity::class.java, next).setup().get()
        assertTrue(TestBackend.await { tiles(screen).isNotEmpty() })
        return screen
    }

    /** The style tiles of the shown page. */
    private fun tiles(screen: EffectSelectionActivity): List<AnimeEffectItemView> {
        // Pages are found by the tag "f" plus their position. A page not yet created, or without
        // its list, yields no tiles.
        val page = screen.supportFragmentManager.findFragmentByTag("f${screen.binding.viewPager.currentItem}") as? EffectsFragment
        val list = page?.view as? RecyclerView ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) as AnimeEffectItemView }
    }

    /** Taps a category in the strip; its styles show. */
    private fun showCategory(screen: EffectSelectionActivity, name: String): List<AnimeEffectItemView> {
        val chips = screen.binding.categoryList
        (0 until chips.childCount).map { chips.getChildAt(it) as CategoryItemView }.single { it.categoryName == name }.binding.name.performClick()
        // Waits until the shown page holds only this category's styles, not the tiles of the page
        // shown before.
        assertTrue(TestBackend.await { tiles(screen).isNotEmpty() && tiles(screen).all { it.effect!!.category == name } })
        return tiles(screen)
    }

    /** The first free style, a portrait picked, the fast quality: the result screen with its image. */
    private fun resultScreen(): AnimeResultActivity {
        val screen = styleScreen()
        // The first non-premium tile, so a free user reaches the picker rather than the premium
        // screen.
        tiles(screen).first { !it.effect!!.isPremium }.performClick()
        idle()
        val pick = shadowOf(screen).nextStartedActivity
        assertEquals(ImagePickerActivity::class.java.name, pick.component!!.className)
        assertEquals("ANIME", pick.getStringExtra("FEATURE"))
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick).setup().get()
        picker.onImageSelected(photo(), false)
        // The quality sheet appears only after the picked image is handled. Idling lets it finish
        // showing before its button is tapped.
        assertTrue(TestBackend.await { picker.supportFragmentManager.fragments.any { it is QualitySelectorSheet } })
        idle()
        // The fast option: the transform request then carries run_config "simple", which is
        // checked below.
        picker.supportFragmentManager.fragments.filterIsInstance<QualitySelectorSheet>().single().binding.fastRender.performClick()
        assertTrue(TestBackend.await { shadowOf(picker).peekNextStartedActivity() != null })
        val intent = shadowOf(picker).nextStartedActivity
        assertEquals(AnimeResultActivity::class.java.name, intent.component!!.className)
        val result = Robolectric.buildActivity(AnimeResultActivity::class.java, intent).setup().get()
        // Returns only once the backend's image is in the result screen's state.
        assertTrue(TestBackend.await { result.viewModel.uiState.value.currentResult != null })
        return result
    }

    @Test
    fun stylesListByCategoryWithAllFirst() {
        val screen = styleScreen()
        val categories = screen.viewModel.uiState.value.categories
        // "All" comes first. Its styles are those of every other category, as counted on the line
        // after next.
        assertEquals(listOf("All", "Classic", "Warm", "Cool"), categories.map { it.categoryName })
        assertEquals(listOf("sepia", "noir"), categories[1].effects.map { it.styleId })
        assertEquals(categories.sumOf { if (it.categoryName == "All") 0 else it.effects.size }, categories[0].effects.size)
        // One page per category, All included.
        assertEquals(4, screen.binding.viewPager.adapter!!.itemCount)
        assertEquals(listOf("sepia", "noir"), showCategory(screen, "Classic").map { it.effect!!.styleId })
    }

    @Test
    fun premiumStyleForAFreeUserOpensThePremiumScreen() {
        val screen = styleScreen()
        showCategory(screen, "Cool").first { it.effect!!.isPremium }.performClick()
        idle()
        // A premium style tapped by a free user opens the premium screen instead of the picker.
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun freeStyleThroughThePickerShowsTheStandInsImage() {
        val result = resultScreen()
        val request = backend.lastRequest("api/v1/anime/transform")
        assertEquals("sepia", request.fields["style"])
        assertEquals("simple", request.fields["run_config"])
        // The white background comes back in the style's warm tint.
        val image = BitmapFactory.decodeFile(result.viewModel.uiState.value.currentResult!!.animeImagePath)
        assertEquals(BitmapFactory.decodeFile(result.viewModel.uiState.value.originalImagePath).width, image.width)
        // Pixel 5,5 is white in the source photo. In the result its red must exceed its blue by
        // more than 30.
        val corner = image.getPixel(5, 5)
        assertTrue(Color.red(corner) - Color.blue(corner) > 30)
    }

    @Test
    fun videoTabDownloadsTheVideoIntoFilesVideos() {
        val result = resultScreen()
        result.findViewById<View>(R.id.videoEffect).performClick()
        // The video download finishes later. The path stays empty until then.
        assertTrue(TestBackend.await { result.viewModel.uiState.value.currentResult!!.videoInternalStoragePath.isNotEmpty() })
        val video = File(result.viewModel.uiState.value.currentResult!!.videoInternalStoragePath)
        assertEquals(File(app.filesDir, "videos"), video.parentFile)
        assertTrue(video.name.endsWith(".mp4"))
        // An MP4 file carries the box type "ftyp" in bytes 4..7.
        assertEquals("ftyp", String(video.readBytes(), 4, 4))
    }

    @Test
    fun savingTheImageWritesToTheGallery() {
        val result = resultScreen()
        result.findViewById<View>(R.id.save).performClick()
        assertTrue(TestBackend.await { result.viewModel.uiState.value.currentResult!!.animeImageGalleryUri != null })
        // One row is inserted with id 1, so its bytes sit in gallery_1.
        assertEquals(1, gallery.rows.size)
        assertTrue(File(app.cacheDir, "gallery_1").length() > 0)
    }

    @Test
    fun shareStartsAChooserWithTheImagesUri() {
        val result = resultScreen()
        result.findViewById<View>(R.id.shareMore).performClick()
        // Share goes through a chooser. The inner send intent carries the image as a uri under the
        // app's provider authority.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("ixvelio.app.remove.provider", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        result.findViewById<View>(R.id.shareFacebook).performClick()
        // The second share button aims its send intent at one fixed package.
        assertEquals("com.facebook.katana", shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.`package`)
    }
}
