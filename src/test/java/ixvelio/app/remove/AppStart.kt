package ixvelio.app.remove

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the app as a device would, from the manifest's launcher, with
 * the backend stand-in on this machine; prints the screen it reaches and writes a screenshot of it
 * to target/start/screen.png. Not part of the normal test run (run it with -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Started before the app launches so its start-up calls find the backend. Stopped in
        // finally even when an assertion fails.
        val backend = TestBackend.start()
        try {
            val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
            println("Backend stand-in: ${backend.baseUrl()}")
            // The first frame of each screen, drawn as soon as its content is set (the splash
            // finishes its load and fades out within the same main-looper turns).
            val firstFrames = mutableMapOf<Class<*>, Bitmap>()
            // Registered before the launch so the launcher's first frame is caught.
            app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityPostCreated(activity: Activity, state: Bundle?) {
                    // Keyed by class, so a later instance of the same screen replaces the earlier
                    // frame.
                    firstFrames[activity.javaClass] = screenshot(activity)
                }
                override fun onActivityCreated(activity: Activity, state: Bundle?) = Unit
                override fun onActivityStarted(activity: Activity) = Unit
                override fun onActivityResumed(activity: Activity) = Unit
                override fun onActivityPaused(activity: Activity) = Unit
                override fun onActivityStopped(activity: Activity) = Unit
                override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
                override fun onActivityDestroyed(activity: Activity) = Unit
            })
            // The manifest's launcher, resolved as on a device. !! fails the run if none is
            // declared.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            var screen: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
                .setup().get()
            println("Launcher: ${screen.javaClass.name}")
            // getValue throws if the launcher was not created through the callback above.
            var shot = firstFrames.getValue(screen.javaClass)

            // The launcher starts its next screen only after the backend has answered, so this
            // waits for it.
            assertTrue(TestBackend.await { shadowOf(screen).peekNextStartedActivity() != null })
            val next = shadowOf(screen).nextStartedActivity
            println("Device registered: " + app.getSharedPreferences("snap_edit", 0).getBoolean("REGISTERED_DEVICE_TOKEN", false))
            println("${screen.javaClass.simpleName} started ${next.component!!.className}")
            // The next screen's class may be absent. The launcher's frame then stays the
            // screenshot.
            val nextClass = runCatching { Class.forName(next.component!!.className) }.getOrNull()
            if (nextClass != null) {
                @Suppress("UNCHECKED_CAST")
                screen = Robolectric.buildActivity(nextClass as Class<Activity>, next).setup().get()
                // Runs 500 ms of posted main-looper work so the screen settles before it is drawn.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                shot = screenshot(screen)
            } else {
                println("(${next.component!!.className} is not in the build yet: the screenshot shows the splash)")
            }
            println("Screen reached: ${screen.javaClass.name}")
            // The path is relative to the working directory. Missing parent directories are
            // created.
            val file = File("target/start/screen.png").apply { parentFile.mkdirs() }
            file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath} (${shot.width}x${shot.height})")
        } finally {
            backend.stop()
            // Koin is global. Stopping it lets the next test's application start it again.
            stopKoin()
        }
    }

    private fun screenshot(activity: Activity): Bitmap {
        val view = activity.window.decorView
        val size = activity.resources.displayMetrics
        // Measured and laid out by hand at the display size, since the window may not have had a
        // layout pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // ARGB_8888 keeps full colour and alpha in the PNG.
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }
}
