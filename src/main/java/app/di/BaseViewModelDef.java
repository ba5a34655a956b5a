/*
 * Koin viewModel definition that builds a BaseViewModel from ImageUtils, SubscriptionRepository,
 * the Android context and ApiService, each resolved without a qualifier from the scope asking for
 * it. Koin runs it whenever a new BaseViewModel is needed. The call-site parameters are
 * null-checked but never read.
 */
package app.di;

import app.dialogs.BaseViewModel;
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

public final class BaseViewModelDef extends Lambda implements Function2 {
    public static final BaseViewModelDef INSTANCE = new BaseViewModelDef();

    public BaseViewModelDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates the arguments left to right, so the dependencies resolve in the
        // constructor's order and the first missing binding stops the rest.
        return new BaseViewModel((ImageUtils) receiver.get(Reflection.getOrCreateKotlinClass(ImageUtils.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), ModuleExtKt.androidContext(receiver), (ApiService) receiver.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}
