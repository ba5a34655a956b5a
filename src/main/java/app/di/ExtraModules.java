package app.di;

import app.registry.Module;

/**
 * Holds the module that registers the view model factories.
 */
public final class ExtraModules {

    // A Module declares how the DI container assembles objects.
    public static final Module extraModule = androidx.lifecycle.u_2.k(false, ExtraModuleDefinition.INSTANCE, 1);
}
