/*
 * Presents an OkHttp SocketAdapter whose real work goes to an adapter that the factory builds for
 * the first matching socket it is given. That adapter is cached and reused for every later socket,
 * while matchesSocket asks the factory afresh each time. Until a delegate exists, protocol lookup
 * yields null and TLS extension setup does nothing.
 */
package net.selladex;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;
import okhttp3.internal.platform.android.SocketAdapter;

public final class SocketAdapterDelegate implements SocketAdapter {
    /**
     * Null until a socket passes the factory's match, and written only inside the synchronized
     * getDelegate.
     */
    public SocketAdapter delegate;
    public final SocketAdapterFactory adapterFactory;

    public interface SocketAdapterFactory {
        SocketAdapter createSocketAdapter(SSLSocket sslSocket);

        boolean matchesSocket(SSLSocket sslSocket);
    }

    public SocketAdapterDelegate(SocketAdapterFactory socketAdapterFactory) {
        Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
        this.adapterFactory = socketAdapterFactory;
    }

    // Creates the real adapter lazily, the first time a matching socket is seen.
    public final synchronized SocketAdapter getDelegate(SSLSocket sslSocket) {
        // Testing the cached value first means the factory's match is not consulted again once a
        // delegate exists, so later sockets get the same adapter whether they match or not.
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
    public String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter adapter = getDelegate(sslSocket);
        if (adapter != null) {
            return adapter.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public boolean isSupported() {
        // Claims support unconditionally; whether any work is done depends on the delegate.
        return true;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String host, List<? extends Protocol> protocols) {
        SocketAdapter adapter = getDelegate(sslSocket);
        if (adapter != null) {
            adapter.configureTlsExtensions(sslSocket, host, protocols);
        }
    }

    // Kotlin interface defaults, which Java implementors must name: no trust manager, no factory
    // match.
    @Override
    public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        return SocketAdapter.DefaultImpls.trustManager(this, sslSocketFactory);
    }

    @Override
    public boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        return SocketAdapter.DefaultImpls.matchesSocketFactory(this, sslSocketFactory);
    }
}
