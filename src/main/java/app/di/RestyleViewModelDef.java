/*
 * Koin viewModel definition for RestyleViewModel that resolves ImageUtils, SubscriptionRepository,
 * Context and ApiService from the scope asking for it. It reads no call-site parameters, so every
 * instance is built from the same bindings.
 */
package app.di;

import android.content.Context;
import app.network.ApiService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.media3.ImageUtils;
import app.media3.SubscriptionRepository;
import app.restyle.RestyleViewModel;

public final class RestyleViewModelDef extends Lambda implements Function2 {
    public static final RestyleViewModelDef INSTANCE = new RestyleViewModelDef();

    public RestyleViewModelDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context comes from a plain get, not the androidContext helper, so a Koin setup missing
        // the context reports a missing definition rather than the missing-context error.
        return new RestyleViewModel((ImageUtils) receiver.get(Reflection.getOrCreateKotlinClass(ImageUtils.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (Context) receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (ApiService) receiver.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}
