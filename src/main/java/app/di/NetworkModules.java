package app.di;

import app.scope.NetworkScope;

public final class NetworkModules {

    /**
     * The network scope instance is created once, when this class loads.
     */
    public static final NetworkScope networkScope = new NetworkScope();

    /**
     * The module is built without eager creation, and its definitions come from
     * NetworkModuleDefinition.
     */
    public static final org.koin.core.module.Module networkModule = org.koin.dsl.ModuleDSLKt.module(false, NetworkModuleDefinition.INSTANCE);

}
