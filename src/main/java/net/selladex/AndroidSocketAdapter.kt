/*
 * Adapts Android 10+ platform TLS sockets to OkHttp's socket adapter, using the
 * android.net.ssl.SSLSockets helpers. A caller checks isSupported and matchesSocket, then calls
 * configureTlsExtensions before the handshake to enable session tickets and set the ALPN names,
 * and reads the negotiated name afterwards with getSelectedProtocol.
 */
package net.selladex

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

/** Android 10+ ([Build.VERSION_CODES.Q]) adapter. */
@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
    override fun matchesSocket(socket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(socket)

    override fun isSupported(): Boolean = Api29Check.isSdkSupported

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // An empty negotiated name becomes null, and a null name passes through unchanged.
        return socket.applicationProtocol
            .takeIf { it == null || it != "" }
    }

    @Throws(IOException::class)
    @SuppressLint("NewApi")
    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        // Enable session tickets.
        try {
            SSLSockets.setUseSessionTickets(socket, true)

            // Enable ALPN.
            val sslParameters = socket.sslParameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            // Writing the changed parameters back through the setter is what applies the ALPN list
            // to the socket.
            socket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // Platform argument errors are rethrown as IOException to fit the declared @Throws
            // contract.
            throw IOException("Android internal error", iae)
        }
    }

    object Api29Check {
        @JvmStatic
        val isSdkSupported: Boolean
            get() = Platform.isAndroid && Build.VERSION.SDK_INT >= 29
    }
}
