/*
 * Koin creator lambda that builds a new BitmapRequestHandler on each call. It pulls ImageUtils,
 * SubscriptionRepository and ApiService from the scope by class and the Android context from the
 * container.
 */
package app.di;

import app.network.ApiService;
import app.media3.ImageUtils;
import app.media3.SubscriptionRepository;
import app.remove.dialog.BitmapRequestHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ExtraViewModelDefinition extends Lambda implements Function2 {
    public static final ExtraViewModelDefinition INSTANCE = new ExtraViewModelDefinition();

    public ExtraViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Scope scope = (Scope) o;
        ParametersHolder parameterValues = (ParametersHolder) o2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameterValues, "it");
        // If any of the three classes has no definition, or no Android context was set, scope
        // resolution throws before the handler is constructed.
        return new BitmapRequestHandler((ImageUtils) scope.get(Reflection.getOrCreateKotlinClass(ImageUtils.class), null, null), (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), org.koin.android.ext.koin.ModuleExtKt.androidContext(scope), (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}
