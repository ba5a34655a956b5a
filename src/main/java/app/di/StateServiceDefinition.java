/*
 * Koin creator lambda that builds a SubscriptionRepository around a BillingClientProvider resolved
 * from the scope. ContextServiceDefinition returns such a provider, built from the application
 * context and a PurchasesUpdatedListener, so that chain must resolve first.
 */
package app.di;

import app.media3.BillingClientProvider;
import app.media3.SubscriptionRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class StateServiceDefinition extends Lambda implements Function2 {
    public static final StateServiceDefinition INSTANCE = new StateServiceDefinition();

    public StateServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Scope scope = (Scope) o;
        ParametersHolder parameterValues = (ParametersHolder) o2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameterValues, "it");
        // If no BillingClientProvider definition exists, scope.get throws and no repository is
        // created.
        return new SubscriptionRepository((BillingClientProvider) scope.get(Reflection.getOrCreateKotlinClass(BillingClientProvider.class), null, null));
    }
}
