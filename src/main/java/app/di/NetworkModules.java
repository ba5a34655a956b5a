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
    public static final lj.a_2 networkModule = androidx.lifecycle.u_2.k(false, NetworkModuleDefinition.INSTANCE, 1);

}
