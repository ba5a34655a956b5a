/*
 * Koin creator lambda that checks both arguments for null and hands back the existing
 * NetworkModules.networkScope object, so every resolution receives that same instance and nothing
 * new is built.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AliasDefinition extends Lambda implements Function2 {
    public static final AliasDefinition INSTANCE = new AliasDefinition();

    public AliasDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Scope scope = (Scope) o;
        ParametersHolder parameterValues = (ParametersHolder) o2;
        // The receiver and parameters are only null-checked, never read.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameterValues, "it");
        return NetworkModules.networkScope;
    }
}
