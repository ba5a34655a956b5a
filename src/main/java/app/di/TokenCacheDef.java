package app.di;

import android.app.Application;
import app.network2.AuthInterceptor;
import app.network2.TokenRepository;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin factory that builds the AuthInterceptor from the TokenRepository and the Application.
 */
public final class TokenCacheDef extends Lambda implements Function2 {
    public static final TokenCacheDef INSTANCE = new TokenCacheDef();

    public TokenCacheDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolved before the null checks, so a missing TokenRepository binding fails inside Koin,
        // not at the checks below.
        TokenRepository tokenDataSource = (TokenRepository) receiver.get(Reflection.getOrCreateKotlinClass(TokenRepository.class), null, null);
        Application applicationContext = ModuleExtKt.androidApplication(receiver);
        // Reading the field makes sure AppModules is initialised; the value is not used.
        Module factoryRegistry = AppModules.appModule;
        // The check labels match the AuthInterceptor constructor parameter names, so a failure names
        // the parameter it would have been passed as.
        Intrinsics.checkNotNullParameter(tokenDataSource, "tokenRepository");
        Intrinsics.checkNotNullParameter(applicationContext, "context");
        return new AuthInterceptor(tokenDataSource, applicationContext);
    }
}
