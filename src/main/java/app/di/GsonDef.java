/*
 * Koin factory that returns a Gson with GsonBuilder defaults: no type adapters, naming policy or
 * other options are added. JsonSerializerDef resolves it when it builds the JSON converter, and
 * every lookup produces a separate Gson.
 */
package app.di;

import com.google.gson.GsonBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GsonDef extends Lambda implements Function2 {
    public static final GsonDef INSTANCE = new GsonDef();

    public GsonDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Reading the field makes sure AppModules2 is initialised; the value is not used.
        Module factoryRegistry = AppModules2.appModule;
        // With Gson's defaults, null fields are left out when serialising and field names are used
        // unchanged as JSON keys.
        return new GsonBuilder().create();
    }
}
