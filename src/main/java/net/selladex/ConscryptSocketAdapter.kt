package net.selladex

import http.Protocol
import javax.net.ssl.SSLSocket
import net.selladex.DeferredSocketAdapter.Factory
import org.conscrypt.Conscrypt
import platform.ConscryptPlatform
import platform.Platform

/**
 * Adapter for Conscrypt sockets. Every method is safe to call with other sockets.
 */
class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override val isAvailable: Boolean get() = ConscryptPlatform.isSupported

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Returns null for sockets Conscrypt does not own, instead of failing.
        return if (isSupported(socket)) {
            Conscrypt.getApplicationProtocol(socket)
        } else {
            null
        }
    }

    override fun configureProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        // Other sockets are left untouched. Session tickets are enabled before ALPN is set.
        if (!isSupported(socket)) return

        // Enable session tickets.
        Conscrypt.setUseSessionTickets(socket, true)

        // Enable ALPN.
        val names = Platform.alpnProtocolNames(protocols)
        Conscrypt.setApplicationProtocols(socket, names.toTypedArray())
    }

    companion object {
        val factory: Factory =
            object : Factory {
                override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                    // Requires both Conscrypt support and a Conscrypt socket. create always
                    // returns a new adapter.
                    return ConscryptPlatform.isSupported &&
                        Conscrypt.isConscrypt(sslSocket)
                }

                override fun create(sslSocket: SSLSocket): SocketAdapter {
                    return ConscryptSocketAdapter()
                }
            }
    }
}
