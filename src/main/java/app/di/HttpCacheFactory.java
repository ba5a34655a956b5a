package app.di;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import okhttp3.Cache;

public final class HttpCacheFactory extends Lambda implements Function2 {
    public static final HttpCacheFactory INSTANCE = new HttpCacheFactory();

    public HttpCacheFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) o;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        File cachePath = (File) factory.get(Reflection.getOrCreateKotlinClass(File.class), null, null);
        org.koin.core.module.Module module = AppModules.appModule;
        Intrinsics.checkNotNullParameter(cachePath, "cachePath");
        // The size limit is 10,000,000 bytes, about 10 MB.
        return new Cache(cachePath, 10000000L);

    }
}
