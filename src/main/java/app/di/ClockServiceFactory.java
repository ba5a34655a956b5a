package app.di;

import android.app.Application;

import app.network.ClockService;

import fa.q0_2;

import fh.p_2;

import gh.j_2;

import gh.w_2;

public final class ClockServiceFactory extends j_2 implements p_2 {
    public static final ClockServiceFactory INSTANCE = new ClockServiceFactory();

    public ClockServiceFactory() {
        super(2);
    }

    @Override
    public Object q(Object o, Object o1) {
        pj.a_2 factory = (pj.a_2) o;
        mj.a_2 it = (mj.a_2) o1;
        q0_2.g(factory, "$this$factory");
        q0_2.g(it, "it");
        ag.c_2 kronosClock = (ag.c_2) factory.a(w_2.a(ag.c_2.class), null, null);
        // The Application context is passed on, so the service cannot hold on to an Activity.
        Application context = f1.a_2.b(factory);

        lj.a_2 module = AppModules.appModule;
        q0_2.g(kronosClock, "kronosClock");
        q0_2.g(context, "context");
        return new ClockService(kronosClock, context);
    }
}
