/*
 * Koin viewModel definition for EnhanceImageViewModel. It resolves five dependencies from the
 * requesting scope: ImageUtils, SubscriptionRepository, Context, ApiService and Coil's
 * ImageLoader. It is the only view-model definition here that needs the image loader.
 */
package app.di;

import android.content.Context;
import coil.ImageLoader;
import app.network.ApiService;
import enhance.EnhanceImageViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.media3.ImageUtils;
import app.media3.SubscriptionRepository;

public final class EnhanceImageViewModelDef extends Lambda implements Function2 {
    public static final EnhanceImageViewModelDef INSTANCE = new EnhanceImageViewModelDef();

    public EnhanceImageViewModelDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context is fetched with a plain get instead of the androidContext helper, so a missing
        // context surfaces as an ordinary missing-definition error. ImageLoader is a factory entry
        // in the app module, so ConfigBuilderFactory runs again for every view model built here.
        return new EnhanceImageViewModel((ImageUtils) receiver.get(Reflection.getOrCreateKotlinClass(ImageUtils.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (Context) receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (ApiService) receiver.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (ImageLoader) receiver.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null));
    }
}
