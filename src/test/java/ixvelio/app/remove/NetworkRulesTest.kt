package ixvelio.app.remove

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network.ApiService
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The rules of the app's HTTP client (Koin's OkHttpClient behind ApiService) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {
    companion object {
        /**
         * One backend serves every test of the class. It is started once before them and stopped
         * after all of them.
         */
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val prefs get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
    private val api get() = GlobalContext.get().get<ApiService>()
    private fun tokenFetches() = backend.requests("api/v1/auth/token").size

    @Before
    fun registered() {
        // onCreate's registration went through the client and stored the first token.
        assertTrue(TestBackend.await { prefs.getBoolean("REGISTERED_DEVICE_TOKEN", false) })
    }

    @After
    fun reset() {
        // Koin is global. Stopping it lets the next test's application build its own graph.
        stopKoin()
        // Token checking is switched off again so one test's setting does not reach the next.
        backend.setRequireToken(false)
    }

    @Test
    fun bearerTokenIsSentAndRenewedNearItsExpiry() {
        val token = prefs.getString("ACCESS_TOKEN", null)!!
        val fetches = tokenFetches()
        runBlocking { api.getRestyleEffects() }
        assertEquals("Bearer $token", backend.lastRequest("api/v1/styles").authorization)
        // A token far from expiry is reused without a new fetch.
        assertEquals(fetches, tokenFetches())

        // Less than a minute left: a new token is fetched before the call and stored.
        prefs.edit().putLong("ACCESS_TOKEN_EXPIRED_AT", System.currentTimeMillis() + 30_000).commit()
        runBlocking { api.getRestyleEffects() }
        assertEquals(fetches + 1, tokenFetches())
        // The new expiry lies over a minute ahead, outside the renewal window.
        assertTrue(prefs.getLong("ACCESS_TOKEN_EXPIRED_AT", 0) > System.currentTimeMillis() + 60_000)
        assertEquals("Bearer ${prefs.getString("ACCESS_TOKEN", null)}", backend.lastRequest("api/v1/styles").authorization)
    }

    @Test
    fun unauthorizedCallGetsANewTokenAndIsRetried() {
        backend.setRequireToken(true)
        // A token the backend rejects, forcing a 401.
        prefs.edit().putString("ACCESS_TOKEN", "revoked").commit()
        val fetches = tokenFetches()
        val before = backend.requests("api/v1/styles").size
        runBlocking { api.getRestyleEffects() }
        val calls = backend.requests("api/v1/styles").drop(before)
        // Exactly one 401, then one retry that succeeds. A second retry would add a third status.
        assertEquals(listOf(401, 200), calls.map { it.status })
        assertEquals(fetches + 1, tokenFetches())
        assertEquals("Bearer ${prefs.getString("ACCESS_TOKEN", null)}", calls.last().authorization)
    }

    @Test
    fun enhanceCallsGetDoubleTimeouts() {
        val seen = mutableMapOf<String, Int>()
        // A network interceptor sees the read timeout actually applied to each call.
        val client = GlobalContext.get().get<OkHttpClient>().newBuilder()
            .addNetworkInterceptor(Interceptor { chain ->
                seen[chain.request().url.encodedPath] = chain.readTimeoutMillis()
                chain.proceed(chain.request())
            }).build()
        val base = backend.baseUrl()
        // Expected read timeouts: 15 s for styles, doubled to 30 s for both enhance paths.
        client.newCall(Request.Builder().url(base + "api/v1/styles").build()).execute().close()
        client.newCall(Request.Builder().url(base + "api/v1/enhance").build()).execute().close()
        client.newCall(Request.Builder().url(base + "api/v1/pro/enhance").build()).execute().close()
        // CONFIG request_timeout_in_second is 15.
        assertEquals(mapOf("/api/v1/styles" to 15_000, "/api/v1/enhance" to 30_000, "/api/v1/pro/enhance" to 30_000), seen)
    }
}
