package app.di;

import org.koin.core.module.Module;

/**
 * Holds the module that registers Gson, Retrofit and clock bindings.
 */
public final class AppModules2 {

    // A Module declares how the DI container assembles objects.
    public static final Module appModule = org.koin.dsl.ModuleDSLKt.module(false, AppModuleDefinition.INSTANCE);
}
