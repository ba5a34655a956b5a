package ixvelio.app.remove

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun appName() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Remove", app.getString(R.string.app_name))
    }
}
