/*
 * Koin viewModel definition for HomeViewModel. It resolves SubscriptionRepository, ImageUtils and
 * ApiService from the scope and adds the Android context. Unlike most definitions here, the
 * repository comes before ImageUtils, matching this constructor's parameter order.
 */
package app.di;

import app.network.ApiService;
import app.home.listeners.HomeViewModel;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.media3.ImageUtils;
import app.media3.SubscriptionRepository;

public final class HomeViewModelDef extends Lambda implements Function2 {
    public static final HomeViewModelDef INSTANCE = new HomeViewModelDef();

    public HomeViewModelDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolution follows argument order, so SubscriptionRepository is looked up first;
        // androidContext fails with Koin's missing-context error if no Android context was
        // registered.
        return new HomeViewModel((SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (ImageUtils) receiver.get(Reflection.getOrCreateKotlinClass(ImageUtils.class), null, null), ModuleExtKt.androidContext(receiver), (ApiService) receiver.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}
