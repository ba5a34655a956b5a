package app.di;

public final class RestModules {

    /**
     * The module holds only the REST interface singleton, and it is built without eager creation.
     */
    public static final lj.a_2 restModule = androidx.lifecycle.u_2.k(false, RestModuleDefinition.INSTANCE, 1);

}
