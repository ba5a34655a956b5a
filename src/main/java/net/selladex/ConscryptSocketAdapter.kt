/*
 * Adapts Conscrypt TLS sockets for OkHttp, using the static Conscrypt helpers to check the socket
 * type, enable session tickets, set the ALPN names and read the negotiated protocol.
 * getSelectedProtocol and configureTlsExtensions both check matchesSocket first. For a
 * non-Conscrypt socket they return null or do nothing rather than fail. The companion factory
 * matches only when Conscrypt is supported and the socket is a Conscrypt socket.
 */
package net.selladex

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.DeferredSocketAdapter.Factory
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform

class ConscryptSocketAdapter : SocketAdapter {
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override fun isSupported(): Boolean = ConscryptPlatform.isSupported

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return if (matchesSocket(socket)) {
            Conscrypt.getApplicationProtocol(socket)
        } else {
            null
        }
    }

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        if (!matchesSocket(socket)) return

        // Enable session tickets.
        Conscrypt.setUseSessionTickets(socket, true)

        // Enable ALPN.
        val names = Platform.alpnProtocolNames(protocols)
        // Conscrypt takes the names as an array, so the list is converted here.
        Conscrypt.setApplicationProtocols(socket, names.toTypedArray())
    }

    companion object {
        val factory: Factory =
            object : Factory {
                override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                    return ConscryptPlatform.isSupported &&
                        Conscrypt.isConscrypt(sslSocket)
                }

                override fun create(sslSocket: SSLSocket): SocketAdapter {
                    return ConscryptSocketAdapter()
                }
            }
    }
}
