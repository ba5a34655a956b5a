/*
 * Koin creator lambda with the same body as AliasDefinition: it null-checks its arguments and
 * returns the shared NetworkModules.networkScope object, so every resolution yields that one
 * instance.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SharedModuleDefinition extends Lambda implements Function2 {
    public static final SharedModuleDefinition INSTANCE = new SharedModuleDefinition();

    public SharedModuleDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Scope scope = (Scope) o;
        ParametersHolder parameterValues = (ParametersHolder) o2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameterValues, "it");
        // No new object is made here; the scope's lifetime is whatever NetworkModules gives it.
        return NetworkModules.networkScope;
    }
}
