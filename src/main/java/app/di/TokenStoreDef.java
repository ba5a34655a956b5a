package app.di;

import app.network2.EnhanceTimeoutInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin factory for EnhanceTimeoutInterceptor; it needs nothing from the scope.
 */
public final class TokenStoreDef extends Lambda implements Function2 {
    public static final TokenStoreDef INSTANCE = new TokenStoreDef();

    public TokenStoreDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Reading the field makes sure AppModules is initialised; the value is not used.
        Module factoryRegistry = AppModules.appModule;
        // Being a factory, every injection gets a new EnhanceTimeoutInterceptor, so any state it holds is not
        // shared between callers.
        return new EnhanceTimeoutInterceptor();
    }
}
