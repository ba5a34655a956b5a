package app.di;

import java.util.ArrayDeque;
import java.util.Collections;

import app.network.ApiService;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;



public final class RestServerFactory extends Lambda implements Function2 {
    public static final RestServerFactory INSTANCE = new RestServerFactory();

    public RestServerFactory() {
        super(2);
    }

    /**
     * Creates the REST interface proxy through Retrofit's create method, after the same interface checks.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) o;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Retrofit retrofit = (Retrofit) single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
        org.koin.core.module.Module module = RestModules.restModule;
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Class<ApiService> service = ApiService.class;
        // Only interfaces can be proxied, so anything else is rejected.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Goes through the interface and all its super-interfaces, breadth first, and rejects any
        // generic type on the way.
        ArrayDeque arrayDeque = new ArrayDeque(1);
        arrayDeque.add(service);
        while (!arrayDeque.isEmpty()) {
            Class cls = (Class) arrayDeque.removeFirst();
            if (cls.getTypeParameters().length != 0) {
                StringBuilder sb1 = new StringBuilder("Type parameters are unsupported on ");
                sb1.append(cls.getName());
                sb1.append(cls != service ? " which is an interface of " + service.getName() : "");
                throw new IllegalArgumentException(sb1.toString());
            }
            Collections.addAll(arrayDeque, cls.getInterfaces());
        }
        // Retrofit checks each method and builds the proxy that turns calls into requests.
        Object create = retrofit.create(service);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ApiService::class.java)");
        return (ApiService) create;
    }
}
