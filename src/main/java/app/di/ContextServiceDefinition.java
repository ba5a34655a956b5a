package app.di;

import app.media3.BillingClientProvider;
import com.android.billingclient.api.PurchasesUpdatedListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Single definition for BillingClientProvider, built from the scope's Context and a resolved
 * PurchasesUpdatedListener.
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
        // The Context and the PurchasesUpdatedListener definition must both be resolvable when this
        // single is first created.
        return new BillingClientProvider(org.koin.android.ext.koin.ModuleExtKt.androidApplication(scope), (PurchasesUpdatedListener) scope.get(Reflection.getOrCreateKotlinClass(PurchasesUpdatedListener.class), null, null));
    }
}
