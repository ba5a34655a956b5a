package app.network2

import android.util.Base64
import org.json.JSONObject
import java.util.Date

/** Reads the expiry ("exp", in seconds) of a JSON Web Token without checking its signature. */
object JwtExpiry {
    @JvmStatic
    fun expiresAt(token: String): Date {
        val parts = token.split('.')
        require(parts.size >= 2) { "not a JWT" }
        // JWT segments are base64url without padding.
        val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
        // exp is in seconds: 1700000000 becomes 1700000000000 ms.
        return Date(JSONObject(payload).getLong("exp") * 1000L)
    }
}
