/*
 * Recognizes SSL sockets by their class's package and builds an OkHttp AndroidSocketAdapter for
 * them. matchesSocket tests the runtime class name against the prefix. createSocketAdapter walks
 * up the socket's class hierarchy to the class named OpenSSLSocketImpl and builds the adapter
 * around that class.
 */
package net.selladex;

import kotlin.jvm.internal.Intrinsics;

import javax.net.ssl.SSLSocket;

import kotlin.text.StringsKt;

import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class PackageSocketAdapter implements SocketAdapterDelegate.SocketAdapterFactory {
    public final String packagePrefix;

    public PackageSocketAdapter(String packagePrefix) {
        this.packagePrefix = packagePrefix;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        String name = sslSocket.getClass().getName();
        StringBuilder builder = new StringBuilder();
        builder.append(this.packagePrefix);
        // The trailing dot limits matching to classes inside the package: with prefix a.b, class
        // a.b.X matches but a.bc.X does not, and the comparison is case-sensitive.
        builder.append('.');
        return StringsKt.startsWith(name, builder.toString(), false);
    }

    @Override
    public SocketAdapter createSocketAdapter(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        AndroidSocketAdapter.Companion factory = AndroidSocketAdapter.Companion;
        Class<?> socketClass = sslSocket.getClass();
        Class<?> current = socketClass;
        while (!Intrinsics.areEqual(current.getSimpleName(), "OpenSSLSocketImpl")) {
            Class<?> superclass = current.getSuperclass();
            if (superclass != null) {
                current = superclass;
            } else {
                // Thrown when the chain reaches a class with no superclass without finding
                // OpenSSLSocketImpl.
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new AndroidSocketAdapter((Class) current);
    }
}
