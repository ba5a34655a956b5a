/*
 * Koin viewModel definition for ImagePickerViewModel. It resolves an ImageRepository,
 * SubscriptionRepository, ImageUtils, Context and ApiService from the calling scope, in that
 * order. Only this definition pulls in ImageRepository. The call-site parameters are ignored.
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
import app.picker.ImagePickerViewModel;
import repository.ImageRepository;
import app.media3.ImageUtils;
import app.media3.SubscriptionRepository;

public final class ImagePickerViewModelDef extends Lambda implements Function2 {
    public static final ImagePickerViewModelDef INSTANCE = new ImagePickerViewModelDef();

    public ImagePickerViewModelDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context is a plain get, so a Koin setup lacking a Context binding reports a missing
        // definition here. If ImageRepository is not bound, the lookup fails before any other
        // dependency is resolved, because it is the first argument.
        return new ImagePickerViewModel((ImageRepository) receiver.get(Reflection.getOrCreateKotlinClass(ImageRepository.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (ImageUtils) receiver.get(Reflection.getOrCreateKotlinClass(ImageUtils.class), null, null), (Context) receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (ApiService) receiver.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}
