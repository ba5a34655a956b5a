package app.di;

import app.media2.FileCopier;

import app.media3.AnimeRepository;

import app.network.ApiService;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

public final class ServiceFactory extends Lambda implements Function2 {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) o;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AnimeRepository(org.koin.android.ext.koin.ModuleExtKt.androidApplication(single),
                (ApiService) single.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null),
                (FileCopier) single.get(Reflection.getOrCreateKotlinClass(FileCopier.class), null, null));

    }
}
