package app.di;

import app.media2.FileCopier;

import fa.q0_2;

import fh.p_2;

import gh.j_2;

public final class AppDataSourceFactory2 extends j_2 implements p_2 {
    public static final AppDataSourceFactory2 INSTANCE = new AppDataSourceFactory2();

    public AppDataSourceFactory2() {
        super(2);
    }

    @Override
    public Object q(Object o, Object o1) {
        pj.a_2 single = (pj.a_2) o;
        mj.a_2 it = (mj.a_2) o1;
        q0_2.g(single, "$this$single");
        q0_2.g(it, "it");
        return new FileCopier(f1.a_2.b(single));

    }
}
