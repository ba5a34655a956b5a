/*
 * Lets OkHttp set up ALPN on BouncyCastle JSSE sockets. Only BCSSLSocket instances match.
 * configureTlsExtensions quietly skips any other socket and writes the ALPN names by reading,
 * changing and writing back the socket's BCSSLParameters, while getSelectedProtocol reads the
 * negotiated name. The companion factory lets a deferred adapter create an instance only when
 * BouncyCastle support is present and the socket is a BCSSLSocket.
 */
package net.selladex

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.DeferredSocketAdapter.Factory
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform

/** Adapter for BouncyCastle JSSE sockets. */
class BouncyCastleSocketAdapter : SocketAdapter {
    /** Needs to support Bouncy Castle SSLSockets. */
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return socket is BCSSLSocket
    }

    override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // The cast throws ClassCastException for non-BouncyCastle sockets, so callers must check
        // matchesSocket first. An empty string becomes null.
        return (socket as BCSSLSocket).applicationProtocol
            .takeIf { it == null || it != "" }
    }

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        if (!matchesSocket(socket)) return
        (socket as BCSSLSocket).updateProtocol { parameters ->
            parameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
        }
    }

    /**
     * Reads the current parameters, lets the caller change them, then applies them with
     * setParameters.
     */
    private fun BCSSLSocket.updateProtocol(update: (BCSSLParameters) -> Unit) {
        val parameters = parameters
        update(parameters)
        setParameters(parameters)
    }

    companion object {
        val factory: Factory =
            object : Factory {
                override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                    return BouncyCastlePlatform.isSupported &&
                        sslSocket is BCSSLSocket
                }

                // Each call returns a new adapter, which keeps no state, so the socket argument
                // goes unused.
                override fun create(sslSocket: SSLSocket): SocketAdapter {
                    return BouncyCastleSocketAdapter()
                }
            }
    }
}
