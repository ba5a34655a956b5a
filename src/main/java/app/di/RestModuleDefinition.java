package app.di;

import fh.l_2;

import gh.j_2;

import gh.w_2;

import nj.b_2;

import vg.o;

import qh.e0_2;

import fa.q0_2;

import app.network.RestServerInterface;

import ug.m_2;

public final class RestModuleDefinition extends j_2 implements l_2 {

    public static final RestModuleDefinition INSTANCE =  new RestModuleDefinition();


    public RestModuleDefinition() {
        super(1);
    }

    @Override
    public Object c(Object obj) {
        lj.a_2 module = (lj.a_2) obj;
        q0_2.g(module, "$this$module");

        {
            RestServerFactory firstService = RestServerFactory.INSTANCE;
            hj.c_2 singleton = hj.c_2.Singleton;
            oj.a_2 qualifierKind = oj.a_2.e;
            b_2 qualifier = oj.a_2.f;
            o defaultParams = o.D;
            hj.a_2 restCreator = new hj.a_2<>(qualifier, w_2.a(RestServerInterface.class), null, firstService, singleton, defaultParams);
            String restKey = e0_2.k(restCreator.b, null, qualifier);
            jj.c_2 restProvider = new jj.c_2<>(restCreator);
            // With override off, registering the same type and qualifier twice fails.
            module.a(restKey, restProvider, false);
            if (module.a) {
                module.b.add(restProvider);
            }
        }

        return m_2.a;
    }
}
