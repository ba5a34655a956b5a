/*
 * Koin viewModel definition for SplashScreenViewModel that resolves ImageUtils,
 * SubscriptionRepository and ApiService and adds the Android context. Each request for the view
 * model runs these lookups again. Parameters supplied at the call site are not used.
 */
package app.di;

import app.network.ApiService;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.media3.ImageUtils;
import app.media3.SubscriptionRepository;
import lorsaria.SplashScreenViewModel;

public final class SplashScreenViewModelDef extends Lambda implements Function2 {
    public static final SplashScreenViewModelDef INSTANCE = new SplashScreenViewModelDef();

    public SplashScreenViewModelDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments are resolved left to right, so ImageUtils is looked up first. androidContext
        // fails with the missing-context error if Koin was started without one.
        return new SplashScreenViewModel((ImageUtils) receiver.get(Reflection.getOrCreateKotlinClass(ImageUtils.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), ModuleExtKt.androidContext(receiver), (ApiService) receiver.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}
