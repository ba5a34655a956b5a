package app.di;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

import app.network.RestServerInterface;

import fa.q0_2;

import fh.p_2;

import gh.j_2;

import gh.w_2;

import rj.b0_2;

import rj.v_2;

import rj.a0_2;

public final class RestServerFactory extends j_2 implements p_2 {
    public static final RestServerFactory INSTANCE = new RestServerFactory();

    public RestServerFactory() {
        super(2);
    }

    /**
     * Creates the REST interface proxy itself, with the same checks as Retrofit's create method.
     */
    @Override
    public Object q(Object o, Object o1) {
        pj.a_2 single = (pj.a_2) o;
        mj.a_2 it = (mj.a_2) o1;
        q0_2.g(single, "$this$single");
        q0_2.g(it, "it");
        b0_2 retrofit = (b0_2) single.a(w_2.a(b0_2.class), null, null);
        lj.a_2 module = RestModules.restModule;
        q0_2.g(retrofit, "retrofit");
        Class<RestServerInterface> service = RestServerInterface.class;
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
        // With eager validation on, every non-static method is parsed now, so bad annotations fail
        // at startup and not on first call.
        if (retrofit.g) {
            v_2 platform = v_2.c;
            for (Method method : service.getDeclaredMethods()) {
                // On platforms that run default methods themselves, those methods are not parsed.
                if ((!platform.a || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Calls on the proxy are sent to the invocation handler, which is built from the Retrofit
        // instance.
        Object create = Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new a0_2(retrofit, service));
        q0_2.f(create, "retrofit.create(RestServerInterface::class.java)");
        return (RestServerInterface) create;
    }
}
