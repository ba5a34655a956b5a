/*
 * Builds, once at class load, the Koin module from AppModuleDefinition.
 */
package app.di;

import org.koin.core.module.Module;

public final class AppModules {
    public static final Module appModule = org.koin.dsl.ModuleDSLKt.module(false, AppModuleDefinition.INSTANCE);
}
