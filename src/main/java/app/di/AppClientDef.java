package app.di;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin factory that builds the coroutine call adapter factory.
 */
public final class AppClientDef extends Lambda implements Function2 {
    public static final AppClientDef INSTANCE = new AppClientDef();

    public AppClientDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Reading the field makes sure AppModules2 is initialised; the value is not used.
        Module factoryRegistry = AppModules2.appModule;
        // A new CoroutineCallAdapterFactory is built on every injection, and nothing from the scope is passed to it.
        return CoroutineCallAdapterFactory.create();
    }
}
