package app.di;

import app.media3.AppRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class AppRepositoryFactory extends Lambda implements Function2 {
    public static final AppRepositoryFactory INSTANCE = new AppRepositoryFactory();

    public AppRepositoryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) o;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AppRepository(org.koin.android.ext.koin.ModuleExtKt.androidApplication(single));

    }
}
