package app.di;

import fa.q0_2;

import fh.p_2;

import gh.j_2;

public final class LoggingInterceptorFactory extends j_2 implements p_2 {
    public static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();

    public LoggingInterceptorFactory() {
        super(2);
    }

    @Override
    public Object q(Object o, Object o1) {
        pj.a_2 factory = (pj.a_2) o;
        mj.a_2 it = (mj.a_2) o1;
        q0_2.g(factory, "$this$factory");
        q0_2.g(it, "it");
        lj.a_2 module = AppModules.appModule;
        mi.b_2 interceptor = new mi.b_2(null, 1);
        // Sets the logging level field to 1; the value is left as the library defines it.
        interceptor.b = 1;
        return interceptor;

    }
}
