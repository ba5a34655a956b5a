/*
 * Koin factory behind the plain Interceptor binding: each lookup wraps the Android Application in
 * a new UserAgentInterceptor. It reads no call-site parameters. It depends only on the Application
 * that Koin's Android setup registered.
 */
package app.di;

import android.app.Application;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ApplicationDef extends Lambda implements Function2 {
    public static final ApplicationDef INSTANCE = new ApplicationDef();

    public ApplicationDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Throws here, before the interceptor is built, when Koin was started without an Android
        // context.
        Application context = ModuleExtKt.androidApplication(receiver);
        // Reading the field makes sure AppModules is initialised; the value is not used.
        Module factoryRegistry = AppModules.appModule;
        Intrinsics.checkNotNullParameter(context, "context");
        return new UserAgentInterceptor(context);
    }
}
