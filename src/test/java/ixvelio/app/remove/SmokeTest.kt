package ixvelio.app.remove

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    // The manifest's Application starts Koin in every test.
    @After
    fun stopDi() = stopKoin()

    @Test
    fun appName() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Remove", app.getString(R.string.app_name))
    }
}
