/*
 * Logs each OkHttp call lifecycle event as one Timber line, and times calls through a RequestTimer
 * carried on the request as a tag. callStart starts the timer and responseBodyStart stops it, so
 * the span covers everything from the start of the call until the response body begins: any DNS,
 * connect or TLS work, the request and the server's response headers. The listener keeps no state
 * of its own; each timer lives on its request, so one listener can serve concurrent calls. Log
 * lines carry no URL or call id, so lines from parallel calls cannot be told apart.
 */
package app.di;

import data.RequestTimer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

public final class RequestLoggingListener extends EventListener {
    @Override // okhttp3.EventListener
    public final void satisfactionFailure(Call call, Response cachedResponse) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request satisfactionFailure");
    }

    @Override // okhttp3.EventListener
    public final void secureConnectEnd(Call call, Handshake handshake) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request secureConnectEnd");
    }

    @Override // okhttp3.EventListener
    public final void secureConnectStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request secureConnectStart");
    }

    @Override // okhttp3.EventListener
    public final void cacheConditionalHit(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request cacheConditionalHit");
    }

    @Override // okhttp3.EventListener
    public final void cacheHit(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request cacheHit");
    }

    @Override // okhttp3.EventListener
    public final void cacheMiss(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request cacheMiss");
    }

    @Override // okhttp3.EventListener
    public final void callEnd(Call call) {
        Timber.Forest.i("Request callEnd");
    }

    @Override // okhttp3.EventListener
    public final void callFailed(Call call, IOException ioe) {
        Timber.Forest.i("Request callFailed");
    }

    @Override // okhttp3.EventListener
    public final void callStart(Call call) {
        // The cast assumes OkHttp's own RealCall; any other Call implementation throws
        // ClassCastException here, before anything is logged.
        RealCall realCall = (RealCall) call;
        // The timer travels with the request as a tag.
        RequestTimer requestTimer = realCall.request().tag(RequestTimer.class);
        // A request built without a RequestTimer tag yields null and is only logged.
        if (requestTimer != null) {
            requestTimer.start();
        }
        Timber.Forest.i("Request callStart");
    }

    @Override // okhttp3.EventListener
    public final void canceled(Call call) {
        Timber.Forest.i("Request canceled");
    }

    @Override // okhttp3.EventListener
    public final void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        // The base EventListener method does nothing, so calling it changes no behaviour; protocol
        // may be null and is not checked.
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        Timber.Forest.i("Request connectEnd");
    }

    @Override // okhttp3.EventListener
    public final void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        // The call is not null-checked here. This is the one event logged at error level with its
        // exception, so the stack trace reaches the planted trees. OkHttp may then try another
        // route, so this line need not be followed by callFailed.
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        Timber.Forest.e(ioe, "Request connectFailed");
    }

    @Override // okhttp3.EventListener
    public final void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Timber.Forest.i("Request connectStart");
    }

    @Override // okhttp3.EventListener
    public final void connectionAcquired(Call call, Connection connection) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request connectionAcquired");
    }

    @Override // okhttp3.EventListener
    public final void connectionReleased(Call call, Connection connection) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request connectionReleased");
    }

    @Override // okhttp3.EventListener
    public final void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(domainName, "domainName");
        Timber.Forest.i("Request dnsEnd");
    }

    @Override // okhttp3.EventListener
    public final void dnsStart(Call call, String domainName) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(domainName, "domainName");
        Timber.Forest.i("Request dnsStart");
    }

    @Override // okhttp3.EventListener
    public final void proxySelectEnd(Call call, HttpUrl url, List<Proxy> proxies) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(url, "url");
        Timber.Forest.i("Request proxySelectEnd");
    }

    @Override // okhttp3.EventListener
    public final void proxySelectStart(Call call, HttpUrl url) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(url, "url");
        Timber.Forest.i("Request proxySelectStart");
    }

    @Override // okhttp3.EventListener
    public final void requestBodyEnd(Call call, long byteCount) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request requestBodyEnd");
    }

    @Override // okhttp3.EventListener
    public final void requestBodyStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request requestBodyStart");
    }

    @Override // okhttp3.EventListener
    public final void requestFailed(Call call, IOException ioe) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request requestFailed");
    }

    @Override // okhttp3.EventListener
    public final void requestHeadersEnd(Call call, Request request) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request requestHeadersEnd");
    }

    @Override // okhttp3.EventListener
    public final void requestHeadersStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request requestHeadersStart");
    }

    @Override // okhttp3.EventListener
    public final void responseBodyEnd(Call call, long byteCount) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request responseBodyEnd");
    }

    @Override // okhttp3.EventListener
    public final void responseBodyStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        RealCall realCall = (RealCall) call;
        // The same tag lookup as in callStart, so this stops the timer that callStart started.
        RequestTimer requestTimer = realCall.request().tag(RequestTimer.class);
        if (requestTimer != null) {
            requestTimer.stop();
        }
        Timber.Forest.i("Request responseBodyStart");
    }

    @Override // okhttp3.EventListener
    public final void responseFailed(Call call, IOException ioe) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request responseFailed");
    }

    @Override // okhttp3.EventListener
    public final void responseHeadersEnd(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request responseHeadersEnd");
    }

    @Override // okhttp3.EventListener
    public final void responseHeadersStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.i("Request responseHeadersStart");
    }
}
