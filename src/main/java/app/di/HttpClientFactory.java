package app.di;

import java.util.concurrent.TimeUnit;

import app.media3.RemoteConfigRepository;

import app.network2.AuthInterceptor;

import app.network2.EnhanceTimeoutInterceptor;

import app.network2.AuthorizationAuthenticator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

public final class HttpClientFactory extends Lambda implements Function2 {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public HttpClientFactory() {
        super(2);
    }

    /**
     * Builds a fresh HTTP client each time it is resolved, because this is a factory definition
     * and not a singleton.
     */
    @Override
    public Object invoke(Object o1, Object o2) {
        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) o1;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) o2;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        okhttp3.Cache cache = (okhttp3.Cache) factory.get(Reflection.getOrCreateKotlinClass(okhttp3.Cache.class), null, null);
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = (okhttp3.logging.HttpLoggingInterceptor) factory.get(Reflection.getOrCreateKotlinClass(okhttp3.logging.HttpLoggingInterceptor.class), null, null);
        AuthInterceptor authorizationInterceptor = (AuthInterceptor) factory.get(Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, null);
        AuthorizationAuthenticator authenticator = (AuthorizationAuthenticator) factory.get(Reflection.getOrCreateKotlinClass(AuthorizationAuthenticator.class), null, null);
        okhttp3.Interceptor userAgentInterceptor = (okhttp3.Interceptor) factory.get(Reflection.getOrCreateKotlinClass(okhttp3.Interceptor.class), null, null);
        EnhanceTimeoutInterceptor customTimeoutInterceptor = (EnhanceTimeoutInterceptor) factory.get(Reflection.getOrCreateKotlinClass(EnhanceTimeoutInterceptor.class), null, null);
        com.chuckerteam.chucker.api.ChuckerInterceptor httpInspector = (com.chuckerteam.chucker.api.ChuckerInterceptor) factory.get(Reflection.getOrCreateKotlinClass(com.chuckerteam.chucker.api.ChuckerInterceptor.class), null, null);
        org.koin.core.module.Module module = AppModules.appModule;
        Intrinsics.checkNotNullParameter(cache, "cache");
        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
        Intrinsics.checkNotNullParameter(authorizationInterceptor, "authorizationInterceptor");
        Intrinsics.checkNotNullParameter(authenticator, "authenticator");
        Intrinsics.checkNotNullParameter(userAgentInterceptor, "userAgentInterceptor");
        Intrinsics.checkNotNullParameter(customTimeoutInterceptor, "customTimeoutInterceptor");
        Intrinsics.checkNotNullParameter(httpInspector, "httpInspector");
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.cache(cache);
        // The logging interceptor goes in the same list as the others, so it is added first and
        // therefore runs first.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(userAgentInterceptor);
        builder.addInterceptor(authorizationInterceptor);
        builder.addInterceptor(customTimeoutInterceptor);
        builder.addInterceptor(httpInspector);
        // The authenticator answers auth challenges separately from the interceptor chain.
        builder.authenticator(authenticator);
        RemoteConfigRepository config = RemoteConfigRepository.INSTANCE;
        // Timeouts fall back to 15 seconds when the config has none
        Long requestTimeoutInSecond = config.getFetchConfig().getRequestTimeoutInSecond();
        long l = requestTimeoutInSecond != null ? requestTimeoutInSecond.longValue() : 15L;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // The config is read again for each timeout, so a change in between could give the
        // timeouts different values.
        builder.connectTimeout(l, timeUnit);
        Long requestTimeoutInSecond1 = config.getFetchConfig().getRequestTimeoutInSecond();
        builder.readTimeout(requestTimeoutInSecond1 != null ? requestTimeoutInSecond1.longValue() : 15L, timeUnit);
        Long requestTimeoutInSecond2 = config.getFetchConfig().getRequestTimeoutInSecond();
        builder.writeTimeout(requestTimeoutInSecond2 != null ? requestTimeoutInSecond2.longValue() : 15L, timeUnit);
        RequestLoggingListener eventListener = new RequestLoggingListener();
        byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
        // Each client gets a new event listener.
        builder.eventListener(eventListener);
        return builder.build();

    }
}
