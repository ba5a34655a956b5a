package app.di;

public final class RestModules {

    /**
     * The module holds only the REST interface singleton, and it is built without eager creation.
     */
    public static final org.koin.core.module.Module restModule = org.koin.dsl.ModuleDSLKt.module(false, RestModuleDefinition.INSTANCE);

}
