package app.di;

import app.media3.BillingClientProvider;
import fa.Intrinsics;
import fh.Function2;
import gh.Lambda;
import gh.Reflection;
import app.injection.ParametersHolder;
import pj.Scope;

/**
 * Single definition for BillingClientProvider, built from the scope's Context and a resolved
 * u5.j_2.
 */
public final class ContextServiceDefinition extends Lambda implements Function2 {
    public static final ContextServiceDefinition INSTANCE = new ContextServiceDefinition();

    public ContextServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Scope scope = (Scope) o;
        ParametersHolder parameterValues = (ParametersHolder) o2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameterValues, "it");
        // The Context and the u5.j_2 definition must both be resolvable when this single is first
        // created.
        return new BillingClientProvider(f1.a_2.b(scope), (u5.j_2) scope.get(Reflection.getOrCreateKotlinClass(u5.j_2.class), null, null));
    }
}
