package app.di;

import android.content.Context;
import android.os.Build;

import ixvelio.app.remove.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import okhttp3.Headers;

/**
 * Rewrites every outgoing request so it carries this app's User-Agent header and keeps everything
 * else as it was.
 */
public final class UserAgentInterceptor implements Interceptor {
    public final Context context;

    public UserAgentInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(chain, "it");
        Request request = chain.request();
        Objects.requireNonNull(request);
        // The map built here is never used.
        new LinkedHashMap<>();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        Map tags;
        // Tags are copied into a mutable map so the rebuilt request does not share the original's
        // map.
        if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = kotlin.collections.MapsKt.toMutableMap(request.getTags$okhttp());
        }
        Headers.Builder headers = request.headers().newBuilder();
        // app name/version (package;build:number;Android release) okhttp/version
        String userAgent = String.format("%s/%s (%s;build:%s;Android %s) okhttp/%s",
                Arrays.copyOf(new Object[]{context.getString(R.string.app_name), "3.4.1", context.getPackageName(), "155",
                Build.VERSION.RELEASE, "4.9.3"}, 6));
        Intrinsics.checkNotNullExpressionValue(userAgent, "format(format, *args)");
        // Adds the header rather than replacing it, so an existing User-Agent on the request stays
        // in place next to this one.
        headers.add("User-Agent", userAgent);
        // A request always carries a URL, so this only guards the rebuild.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers builtHeaders = headers.build();
        byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
        Map immutableTags;
        // Empty tags reuse one shared empty map, and others are wrapped read-only so the new
        // request cannot be changed through them.
        if (tags.isEmpty()) {
            immutableTags = kotlin.collections.MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        return chain.proceed(new Request(url, method, builtHeaders, body, immutableTags));
    }
}
