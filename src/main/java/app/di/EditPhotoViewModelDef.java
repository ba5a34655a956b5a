/*
 * Koin viewModel definition for EditPhotoViewModel, taking the same four dependencies in the same
 * order as BaseViewModelDef: ImageUtils, SubscriptionRepository, the Android context and
 * ApiService. Nothing from the call-site parameters is used.
 */
package app.di;

import app.network.ApiService;
import app.editor.handlers.EditPhotoViewModel;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.media3.ImageUtils;
import app.media3.SubscriptionRepository;

public final class EditPhotoViewModelDef extends Lambda implements Function2 {
    public static final EditPhotoViewModelDef INSTANCE = new EditPhotoViewModelDef();

    public EditPhotoViewModelDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The context comes from ModuleExtKt.androidContext rather than a plain get. If Koin was
        // started without an Android context, that reports Koin's missing-context error instead of
        // a missing-definition error.
        return new EditPhotoViewModel((ImageUtils) receiver.get(Reflection.getOrCreateKotlinClass(ImageUtils.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), ModuleExtKt.androidContext(receiver), (ApiService) receiver.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}
