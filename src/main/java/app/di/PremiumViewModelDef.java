/*
 * Koin viewModel definition that builds PremiumViewModel from ImageUtils, SubscriptionRepository,
 * the Android Application, BillingClientProvider and ApiService, resolved in that order from the
 * scope asking for it. Call-site parameters are accepted but never read, so passing any to the
 * lookup has no effect.
 */
package app.di;

import app.media3.BillingClientProvider;
import app.network.ApiService;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.remove.premium.PremiumViewModel;
import app.media3.ImageUtils;
import app.media3.SubscriptionRepository;

/**
 * Koin definition lambda for PremiumViewModel; it takes the Application instead of a
 * SavedStateHandle, plus the BillingClientProvider.
 */
public final class PremiumViewModelDef extends Lambda implements Function2 {
    /**
     * Shared stateless instance handed to Koin; Koin calls invoke each time a PremiumViewModel is
     * needed.
     */
    public static final PremiumViewModelDef INSTANCE = new PremiumViewModelDef();

    public PremiumViewModelDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
        // The receiver label follows Koin's viewModel DSL; the two checks only reject null
        // arguments.
        Intrinsics.checkNotNullParameter(it, "it");
        // The Application comes from the Koin context; BillingClientProvider is the network
        // module's singleton.
        return new PremiumViewModel((ImageUtils) receiver.get(Reflection.getOrCreateKotlinClass(ImageUtils.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), ModuleExtKt.androidApplication(receiver), (BillingClientProvider) receiver.get(Reflection.getOrCreateKotlinClass(BillingClientProvider.class), null, null), (ApiService) receiver.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}
