package app.di;

import app.media2.CallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class AppDataSourceFactory extends Lambda implements Function2 {
    public static final AppDataSourceFactory INSTANCE = new AppDataSourceFactory();

    public AppDataSourceFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) o;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CallbackAdapter(org.koin.android.ext.koin.ModuleExtKt.androidApplication(single));

    }
}
