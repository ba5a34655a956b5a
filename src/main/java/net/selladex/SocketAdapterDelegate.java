package net.selladex;

import fa.Intrinsics;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import zh.Protocol;

/**
 * Wraps a factory so the real adapter is built once, from the first socket that matches, and
 * reused for every later socket.
 */
public final class SocketAdapterDelegate implements SocketAdapter {
    public SocketAdapter delegate;
    public final SocketAdapterFactory adapterFactory;

    public interface SocketAdapterFactory {
        SocketAdapter createSocketAdapter(SSLSocket sslSocket) throws NoSuchMethodException;

        boolean matchesSocket(SSLSocket sslSocket);
    }

    public SocketAdapterDelegate(SocketAdapterFactory socketAdapterFactory) {
        Intrinsics.g(socketAdapterFactory, "socketAdapterFactory");
        this.adapterFactory = socketAdapterFactory;
    }

    // Creates the real adapter lazily, the first time a matching socket is seen.
    public final synchronized SocketAdapter getDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
        if (this.delegate == null && this.adapterFactory.matchesSocket(sslSocket)) {
            this.delegate = this.adapterFactory.createSocketAdapter(sslSocket);
        }
        return this.delegate;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return this.adapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        SocketAdapter adapter = getDelegate(sslSocket);
        if (adapter != null) {
            return adapter.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public boolean isSupported() {
        // Always true, because support is decided per socket through matchesSocket.
        return true;
    }

    @Override
    public void configureProtocols(SSLSocket sslSocket, String host, List<? extends Protocol> protocols)
            throws IOException, NoSuchMethodException {
        SocketAdapter adapter = getDelegate(sslSocket);
        // Without an adapter the protocols are silently not configured.
        if (adapter != null) {
            adapter.configureProtocols(sslSocket, host, protocols);
        }
    }
}
