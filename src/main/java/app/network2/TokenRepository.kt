package app.network2

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.model.AuthenticationToken
import app.network.ApiService
import client.createClient
import com.lyft.kronos.KronosClock
import ixvelio.app.remove.network.model.RegisterTokenBody
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Gets the device's access token from the backend (api/v1/auth/token). Its client has none of the
 * app's interceptors, since AuthInterceptor itself asks this class for tokens.
 */
class TokenRepository(private val kronosClock: KronosClock, private val context: Context) {

    /** The token fetched last in this process. */
    class Session {
        /**
         * Volatile so a token written by fetchToken's thread is seen by every reader.
         */
        @Volatile
        var token: AuthenticationToken? = null

        /** Forgets the token, so the next fetch asks the backend. */
        fun reset() {
            token = null
        }
    }

    @JvmField
    val session = Session()

    private val api: ApiService by lazy { createClient(null) }

    /**
     * A new token from the backend, or null when it could not be reached or refused (blocking; the
     * callers decide when a new one is needed).
     */
    @SuppressLint("HardwareIds")
    @Synchronized
    fun fetchToken(): AuthenticationToken? {
        // Being synchronized, concurrent callers queue up, and each one fetches again; there is no
        // check for a fresh token.
        return try {
            // A null ANDROID_ID is sent as an empty string.
            val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            val referrer = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString("REFERRER", null) ?: ""
            // Blocks the calling thread until the backend answers. The session changes only when a
            // token comes back.
            runBlocking { api.getToken(RegisterTokenBody(deviceId = deviceId, referrer = referrer)) }
                .also { session.token = it }
        } catch (e: Exception) {
            // A refused or unreachable call leaves the previous session token in place.
            Timber.tag("LogService").e(e, "Unable to fetch token")
            null
        }
    }
}
