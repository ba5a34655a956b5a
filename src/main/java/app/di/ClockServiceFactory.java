package app.di;

import android.app.Application;

import app.network2.TokenRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

public final class ClockServiceFactory extends Lambda implements Function2 {
    public static final ClockServiceFactory INSTANCE = new ClockServiceFactory();

    public ClockServiceFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) o;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        com.lyft.kronos.KronosClock kronosClock = (com.lyft.kronos.KronosClock) factory.get(Reflection.getOrCreateKotlinClass(com.lyft.kronos.KronosClock.class), null, null);
        // The Application context is passed on, so the service cannot hold on to an Activity.
        Application context = org.koin.android.ext.koin.ModuleExtKt.androidApplication(factory);

        org.koin.core.module.Module module = AppModules.appModule;
        Intrinsics.checkNotNullParameter(kronosClock, "kronosClock");
        Intrinsics.checkNotNullParameter(context, "context");
        return new TokenRepository(kronosClock, context);
    }
}
