/*
 * Koin viewModel definition whose product is an EffectSelectionViewModel. It takes ImageUtils,
 * SubscriptionRepository, the Android context, ApiService and AnimeRepository from the requesting
 * scope, in that order. Its dependency list matches ListViewModelDef's, though the class it builds
 * differs. Call-site parameters are ignored.
 */
package app.di;

import app.network.ApiService;
import ui.effects.EffectSelectionViewModel;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.media3.AnimeRepository;
import app.media3.ImageUtils;
import app.media3.SubscriptionRepository;

public final class ReviewViewModelDef extends Lambda implements Function2 {
    public static final ReviewViewModelDef INSTANCE = new ReviewViewModelDef();

    public ReviewViewModelDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext reports Koin's missing-context error when no Android context was
        // registered. A missing AnimeRepository is found last, because the arguments resolve left
        // to right.
        return new EffectSelectionViewModel((ImageUtils) receiver.get(Reflection.getOrCreateKotlinClass(ImageUtils.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), ModuleExtKt.androidContext(receiver), (ApiService) receiver.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (AnimeRepository) receiver.get(Reflection.getOrCreateKotlinClass(AnimeRepository.class), null, null));
    }
}
