package app.di;

import java.io.File;

import fa.q0_2;

import fh.p_2;

import gh.j_2;

import gh.w_2;

import zh.c_2;

public final class HttpCacheFactory extends j_2 implements p_2 {
    public static final HttpCacheFactory INSTANCE = new HttpCacheFactory();

    public HttpCacheFactory() {
        super(2);
    }

    @Override
    public Object q(Object o, Object o1) {
        pj.a_2 factory = (pj.a_2) o;
        mj.a_2 it = (mj.a_2) o1;
        q0_2.g(factory, "$this$factory");
        q0_2.g(it, "it");
        File cachePath = (File) factory.a(w_2.a(File.class), null, null);
        lj.a_2 module = AppModules.appModule;
        q0_2.g(cachePath, "cachePath");
        // The size limit is 10,000,000 bytes, about 10 MB.
        return new c_2(cachePath, 10000000L);

    }
}
