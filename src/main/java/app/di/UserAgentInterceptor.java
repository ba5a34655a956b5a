package app.di;

import android.content.Context;
import android.os.Build;

import com.karumi.dexter.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import fa.q0_2;

import zh.w_2;
import zh.g0_2;
import zh.b0_2;
import zh.v_2;
import zh.f0_2;
import zh.u_2;

/**
 * Rewrites every outgoing request so it carries this app's User-Agent header and keeps everything
 * else as it was.
 */
public final class UserAgentInterceptor implements w_2 {
    public final Context context;

    public UserAgentInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final g0_2 intercept(w_2.a_2 chain) {
        Context context = this.context;
        q0_2.g(context, "$context");
        q0_2.g(chain, "it");
        b0_2 request = chain.f();
        Objects.requireNonNull(request);
        // The map built here is never used.
        new LinkedHashMap<>();
        v_2 url = request.b;
        String method = request.c;
        f0_2 body = request.e;
        Map tags;
        // Tags are copied into a mutable map so the rebuilt request does not share the original's
        // map.
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = vg.t_2.v(request.f);
        }
        u_2.a_2 headers = request.d.l();
        // app name/version (package;build:number;Android release) okhttp/version
        String userAgent = String.format("%s/%s (%s;build:%s;Android %s) okhttp/%s",
                Arrays.copyOf(new Object[]{context.getString(R.string.app_name), "3.4.1", context.getPackageName(), "155",
                Build.VERSION.RELEASE, "4.9.3"}, 6));
        q0_2.f(userAgent, "format(format, *args)");
        // Adds the header rather than replacing it, so an existing User-Agent on the request stays
        // in place next to this one.
        headers.a("User-Agent", userAgent);
        // A request always carries a URL, so this only guards the rebuild.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        u_2 builtHeaders = headers.d();
        byte[] emptyBytes = ai.c_2.a;
        Map immutableTags;
        // Empty tags reuse one shared empty map, and others are wrapped read-only so the new
        // request cannot be changed through them.
        if (tags.isEmpty()) {
            immutableTags = vg.p_2.D;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            q0_2.f(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        return chain.g(new b0_2(url, method, builtHeaders, body, immutableTags));
    }
}
