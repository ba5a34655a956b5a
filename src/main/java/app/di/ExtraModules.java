package app.di;

import org.koin.core.module.Module;

/**
 * Holds the module that registers the view model factories.
 */
public final class ExtraModules {

    // A Module declares how the DI container assembles objects.
    public static final Module extraModule = org.koin.dsl.ModuleDSLKt.module(false, ExtraModuleDefinition.INSTANCE);
}
