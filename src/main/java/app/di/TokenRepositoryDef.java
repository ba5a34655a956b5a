package app.di;

import app.network2.TokenRepository;
import app.network2.AuthorizationAuthenticator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin factory that wraps the resolved TokenRepository in a new AuthorizationAuthenticator on each request.
 */
public final class TokenRepositoryDef extends Lambda implements Function2 {
    public static final TokenRepositoryDef INSTANCE = new TokenRepositoryDef();

    public TokenRepositoryDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        TokenRepository tokenDataSource = (TokenRepository) receiver.get(Reflection.getOrCreateKotlinClass(TokenRepository.class), null, null);
        // Reading the field makes sure AppModules is initialised; the value is not used.
        Module factoryRegistry = AppModules.appModule;
        // The label "tokenRepository" names the constructor parameter, not the TokenRepository
        // type, so a failure message reads that way.
        Intrinsics.checkNotNullParameter(tokenDataSource, "tokenRepository");
        return new AuthorizationAuthenticator(tokenDataSource);
    }
}
