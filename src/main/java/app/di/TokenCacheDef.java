package app.di;

import android.app.Application;
import data.TokenCache;
import data.TokenDataSource;
import inject.ContextProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin factory that builds a TokenCache from a TokenDataSource and the Application.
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
        // Resolved before the null checks, so a missing TokenDataSource binding fails inside Koin,
        // not at the checks below.
        TokenDataSource tokenDataSource = (TokenDataSource) receiver.get(Reflection.getOrCreateKotlinClass(TokenDataSource.class), null, null);
        Application applicationContext = ContextProvider.getApplication(receiver);
        // Reading the field makes sure AppModules is initialised; the value is not used.
        Module factoryRegistry = AppModules.appModule;
        // The check labels match the TokenCache constructor parameter names, so a failure names
        // the parameter it would have been passed as.
        Intrinsics.checkNotNullParameter(tokenDataSource, "tokenRepository");
        Intrinsics.checkNotNullParameter(applicationContext, "context");
        return new TokenCache(tokenDataSource, applicationContext);
    }
}
