/*
 * Koin creator lambda that builds a new BitmapRequestTask on each call. It resolves ImageUtils,
 * SubscriptionRepository and ApiService by class and adds the Android context, in the same order
 * ExtraViewModelDefinition uses.
 */
package app.di;

import app.network.ApiService;
import app.media3.ImageUtils;
import app.media3.SubscriptionRepository;
import app.setting.premium.BitmapRequestTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class MainViewModelDefinition extends Lambda implements Function2 {
    public static final MainViewModelDefinition INSTANCE = new MainViewModelDefinition();

    public MainViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Scope scope = (Scope) o;
        ParametersHolder parameterValues = (ParametersHolder) o2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameterValues, "it");
        // Resolution throws if any of the three classes lacks a definition or no Android context
        // was set, so no partly built task is returned.
        return new BitmapRequestTask((ImageUtils) scope.get(Reflection.getOrCreateKotlinClass(ImageUtils.class), null, null), (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), org.koin.android.ext.koin.ModuleExtKt.androidContext(scope), (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}
