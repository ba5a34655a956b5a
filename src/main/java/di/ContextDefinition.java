package di;

import android.content.Context;

import app.injection.ParameterValues;

import functions.Function2;

import intrinsics.Intrinsics;

import runtime.Lambda;

import scope.Scope;

/**
 * Koin-style single definition that hands back the Context captured when the module was built; the
 * scope and parameters are only null-checked and then ignored.
 */
public final class ContextDefinition extends Lambda implements
        Function2<Scope, ParameterValues, Context> {
    public final /* synthetic */ Context $context;

    public ContextDefinition(Context context) {
        super(2);
        this.$context = context;
    }

    @Override
    public final Context invoke(Scope scope, ParameterValues parameterValues) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameterValues, "it");
        return this.$context;
    }
}
