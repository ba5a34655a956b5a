package app.di;

import java.util.concurrent.TimeUnit;

import app.media3.ServerConfig;

import app.network.AuthorizationInterceptor;

import app.network.CustomTimeoutInterceptor;

import app.network.HttpAuthenticator;

import fa.q0_2;

import fh.p_2;

import gh.j_2;

import gh.w_2;

public final class HttpClientFactory extends j_2 implements p_2 {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public HttpClientFactory() {
        super(2);
    }

    /**
     * Builds a fresh HTTP client each time it is resolved, because this is a factory definition
     * and not a singleton.
     */
    @Override
    public Object q(Object o1, Object o2) {
        pj.a_2 factory = (pj.a_2) o1;
        mj.a_2 it = (mj.a_2) o2;
        q0_2.g(factory, "$this$factory");
        q0_2.g(it, "it");
        zh.c_2 cache = (zh.c_2) factory.a(w_2.a(zh.c_2.class), null, null);
        mi.b_2 loggingInterceptor = (mi.b_2) factory.a(w_2.a(mi.b_2.class), null, null);
        AuthorizationInterceptor authorizationInterceptor = (AuthorizationInterceptor) factory.a(w_2.a(AuthorizationInterceptor.class), null, null);
        HttpAuthenticator authenticator = (HttpAuthenticator) factory.a(w_2.a(HttpAuthenticator.class), null, null);
        zh.w_2 userAgentInterceptor = (zh.w_2) factory.a(w_2.a(zh.w_2.class), null, null);
        CustomTimeoutInterceptor customTimeoutInterceptor = (CustomTimeoutInterceptor) factory.a(w_2.a(CustomTimeoutInterceptor.class), null, null);
        b7.a_2 httpInspector = (b7.a_2) factory.a(w_2.a(b7.a_2.class), null, null);
        lj.a_2 module = AppModules.appModule;
        q0_2.g(cache, "cache");
        q0_2.g(loggingInterceptor, "loggingInterceptor");
        q0_2.g(authorizationInterceptor, "authorizationInterceptor");
        q0_2.g(authenticator, "authenticator");
        q0_2.g(userAgentInterceptor, "userAgentInterceptor");
        q0_2.g(customTimeoutInterceptor, "customTimeoutInterceptor");
        q0_2.g(httpInspector, "httpInspector");
        zh.z.a_2 builder = new zh.z.a_2();
        builder.k = cache;
        // The logging interceptor goes in the same list as the others, so it is added first and
        // therefore runs first.
        builder.d.add(loggingInterceptor);
        builder.a(userAgentInterceptor);
        builder.a(authorizationInterceptor);
        builder.a(customTimeoutInterceptor);
        builder.a(httpInspector);
        // The authenticator answers auth challenges separately from the interceptor chain.
        builder.g = authenticator;
        ServerConfig config = ServerConfig.INSTANCE;
        // Timeouts fall back to 15 seconds when the config has none
        Long requestTimeoutInSecond = config.getConfig().getRequestTimeoutInSecond();
        long l = requestTimeoutInSecond != null ? requestTimeoutInSecond.longValue() : 15L;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        q0_2.g(timeUnit, "unit");
        // The config is read again for each timeout, so a change in between could give the
        // timeouts different values.
        builder.s = ai.c_2.b("timeout", l, timeUnit);
        Long requestTimeoutInSecond1 = config.getConfig().getRequestTimeoutInSecond();
        builder.t = ai.c_2.b("timeout", requestTimeoutInSecond1 != null ? requestTimeoutInSecond1.longValue() : 15L, timeUnit);
        Long requestTimeoutInSecond2 = config.getConfig().getRequestTimeoutInSecond();
        builder.u = ai.c_2.b("timeout", requestTimeoutInSecond2 != null ? requestTimeoutInSecond2.longValue() : 15L, timeUnit);
        HttpEventListener eventListener = new HttpEventListener();
        byte[] emptyBytes = ai.c_2.a;
        // Each client gets a new event listener, passed in through the factory wrapper.
        builder.e = new ai.a_2(eventListener);
        return new zh.z(builder);

    }
}
