package app.di;

import android.app.Application;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

/**
 * Koin factory that builds the HTTP inspector (Chucker) interceptor from the Application alone.
 */
public final class ContextBundleDef extends Lambda implements Function2 {
    public static final ContextBundleDef INSTANCE = new ContextBundleDef();

    public ContextBundleDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Application context = ModuleExtKt.androidApplication(receiver);
        // Reading the field makes sure AppModules is initialised; the value is not used.
        Module factoryRegistry = AppModules.appModule;
        Intrinsics.checkNotNullParameter(context, "context");
        // The trailing 30 goes with the four nulls, so those four arguments take their defaults;
        // changing which arguments are null without updating 30 changes which ones take defaults.
        return new ChuckerInterceptor(context);
    }
}
