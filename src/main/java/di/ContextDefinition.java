/*
 * Koin definition function that ignores its scope and parameters and returns the Context captured
 * at construction, so every resolution yields that same object.
 */
package di;

import android.content.Context;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class ContextDefinition extends Lambda<Context> implements
        Function2<Scope, ParametersHolder, Context> {
    public final /* synthetic */ Context $context;

    public ContextDefinition(Context context) {
        super(2);
        this.$context = context;
    }

    @Override
    public final Context invoke(Scope scope, ParametersHolder parameterValues) {
        // Both arguments must be non-null even though neither is used.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameterValues, "it");
        return this.$context;
    }
}
