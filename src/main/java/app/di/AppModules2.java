package app.di;

import app.registry.Module;

/**
 * Holds the module that registers Gson, Retrofit and clock bindings.
 */
public final class AppModules2 {

    // A Module declares how the DI container assembles objects.
    public static final Module appModule = androidx.lifecycle.u_2.k(false, AppModuleDefinition.INSTANCE, 1);
}
