package ixvelio.app.remove

import android.os.Looper
import backend.BackendServer
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The backend stand-in on the port of base_endpoint, where the app looks for its backend. */
object TestBackend {
    val port: Int = Regex("""127\.0\.0\.1:(\d+)/""")
        .find(File("src/main/res/values/strings_core.xml").readText())!!.groupValues[1].toInt()

    fun start(): BackendServer = BackendServer(port).start()

    /** Runs the main looper in 50 ms steps until [done] holds, for at most [seconds]. */
    fun await(seconds: Int = 15, done: () -> Boolean): Boolean {
        repeat(seconds * 20) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        return done()
    }
}
