/*
 * Koin viewModel definition whose product is an AnimeQualityPresenter. It combines ImageUtils,
 * SubscriptionRepository, the Android context, ApiService and AnimeRepository, resolved from the
 * requesting scope. Nothing passed at the call site is read.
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
import app.symevio.AnimeQualityPresenter;
import app.media3.AnimeRepository;
import app.media3.ImageUtils;
import app.media3.SubscriptionRepository;

public final class ListViewModelDef extends Lambda implements Function2 {
    public static final ListViewModelDef INSTANCE = new ListViewModelDef();

    public ListViewModelDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Dependencies resolve left to right, so AnimeRepository is looked up last. A missing
        // binding for it fails only after the other four lookups have already run.
        return new AnimeQualityPresenter((ImageUtils) receiver.get(Reflection.getOrCreateKotlinClass(ImageUtils.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), ModuleExtKt.androidContext(receiver), (ApiService) receiver.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (AnimeRepository) receiver.get(Reflection.getOrCreateKotlinClass(AnimeRepository.class), null, null));
    }
}
