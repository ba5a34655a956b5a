package app.di;

import android.app.Application;

import fa.q0_2;

import fh.p_2;

import gh.j_2;

public final class ConfigBuilderFactory extends j_2 implements p_2 {
    public static final ConfigBuilderFactory INSTANCE = new ConfigBuilderFactory();

    public ConfigBuilderFactory() {
        super(2);
    }

    @Override
    public Object q(Object o, Object o1) {
        pj.a_2 factory = (pj.a_2) o;
        mj.a_2 it = (mj.a_2) o1;
        q0_2.g(factory, "$this$factory");
        q0_2.g(it, "it");
        Application context = f1.a_2.b(factory);
        lj.a_2 module = AppModules.appModule;
        q0_2.g(context, "context");
        n4.c_2.a_2 builder = new n4.c_2.a_2(context);
        // Copies the default request options with a few flags changed; the final argument is a
        // bitmask of which defaults to keep.
        builder.b = x4.a_2.a(builder.b, null, null, null, null, null, 0, null, false, false, null, null, null, 0, 1, 0, 24575);
        c5.g_2 options = builder.h;
        boolean first = options.a;
        boolean second = options.b;
        int last = options.d;
        // Keeps the other option flags and sets only the third one to false.
        builder.h = new c5.g_2(first, second, false, last);
        return builder.a();

    }
}
