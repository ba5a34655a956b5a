/*
 * Koin factory that resolves Gson from the scope and wraps it in a new JsonConverterFactory.
 * Because the Gson entry is itself a factory, each converter factory holds its own Gson rather
 * than sharing one.
 */
package app.di;

import com.google.gson.Gson;
import app.json.JsonConverterFactory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class JsonSerializerDef extends Lambda implements Function2 {
    public static final JsonSerializerDef INSTANCE = new JsonSerializerDef();

    public JsonSerializerDef() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiverObject, Object parametersObject) {
        Scope receiver = (Scope) receiverObject;
        ParametersHolder it = (ParametersHolder) parametersObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolved before the field read and the null check, so a missing Gson binding fails
        // inside Koin.
        Gson gSon = (Gson) receiver.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
        // Reading the field makes sure AppModules2 is initialised; the value is not used.
        Module factoryRegistry = AppModules2.appModule;
        // The label matches the JsonConverterFactory constructor parameter, so a failure names
        // that parameter.
        Intrinsics.checkNotNullParameter(gSon, "gSon");
        return new JsonConverterFactory(gSon);
    }
}
