/*
 * Koin creator lambda that returns the existing ImageUtils.INSTANCE rather than constructing
 * anything. Every resolution therefore yields that one object.
 */
package app.di;

import app.media3.ImageUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class FirstServiceDefinition extends Lambda implements Function2 {
    public static final FirstServiceDefinition INSTANCE = new FirstServiceDefinition();

    public FirstServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Scope scope = (Scope) o;
        ParametersHolder parameterValues = (ParametersHolder) o2;
        // Only the null checks use the arguments; neither the scope nor the parameters affect the
        // result.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameterValues, "it");
        return ImageUtils.INSTANCE;
    }
}
