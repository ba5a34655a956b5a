package app.di;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ConfigBuilderFactory extends Lambda implements Function2 {
    public static final ConfigBuilderFactory INSTANCE = new ConfigBuilderFactory();

    public ConfigBuilderFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) o;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Application context = org.koin.android.ext.koin.ModuleExtKt.androidApplication(factory);
        org.koin.core.module.Module module = AppModules.appModule;
        Intrinsics.checkNotNullParameter(context, "context");
        coil.ImageLoader.Builder builder = new coil.ImageLoader.Builder(context);
        // The default request options with the disk cache enabled.
        builder.diskCachePolicy(coil.request.CachePolicy.ENABLED);
        // Keeps the other option flags and turns off respecting the HTTP cache headers.
        builder.respectCacheHeaders(false);
        return builder.build();

    }
}
