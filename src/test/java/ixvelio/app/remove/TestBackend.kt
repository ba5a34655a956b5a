package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertTrue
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
        // Each second of waiting is 20 steps of 50 ms of main-looper time. The 5 ms real sleep
        // gives other threads time to answer.
        repeat(seconds * 20) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        // One last check after the final step, so a condition met during it still counts.
        return done()
    }

    /** The next screen [from] started that is [screen]. */
    fun started(from: Activity, screen: Class<*>): Intent {
        var intent: Intent? = null
        assertTrue(await {
            // Started activities are drained up to the match, so any screens started before the
            // wanted one are dropped.
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            intent != null
        })
        return intent!!
    }

    /** The values the Remote Config stand-in serves (from the app's defaults XML), as an activated fetch would. */
    @Suppress("UNCHECKED_CAST")
    fun remoteConfig(): MutableMap<String, String> {
        // Fetching the application creates it, and runs its onCreate, before the instance's
        // defaults are read.
        ApplicationProvider.getApplicationContext<IxveLioApplication>()
        // The field holds the instance's own map, so writes to the returned map take effect at
        // once.
        val field = FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }
        return field.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
    }

    /** Remote config turns the watermark on, as CONFIG.enable_watermark does in production. */
    fun watermarkOn() {
        val values = remoteConfig()
        // This is a plain text replace. It only flips the flag when CONFIG holds exactly
        // "enable_watermark":false with no spaces; otherwise CONFIG stays as it was.
        values["CONFIG"] = values["CONFIG"]!!.replace("\"enable_watermark\":false", "\"enable_watermark\":true")
    }

    /** The store (the billing stand-in) lists this purchase, as only a test may set it. */
    fun own(productId: String, purchaseTime: Long, acknowledged: Boolean) = BillingClient.setPurchasesForTest(listOf(Purchase(
        """{"productId":"$productId","purchaseToken":"t-$purchaseTime","purchaseTime":$purchaseTime,"purchaseState":0,"acknowledged":$acknowledged,"packageName":"ixvelio.app.remove"}""", "")))
}
