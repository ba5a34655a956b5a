package app.di;

import app.media2.FileCopier;

import app.media3.AnimeRepository;

import app.network.RestServerInterface;

import fa.q0_2;

import fh.p_2;

import gh.j_2;

import gh.w_2;

public final class ServiceFactory extends j_2 implements p_2 {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(2);
    }

    @Override
    public Object q(Object o, Object o1) {
        pj.a_2 single = (pj.a_2) o;
        mj.a_2 it = (mj.a_2) o1;
        q0_2.g(single, "$this$single");
        q0_2.g(it, "it");
        return new AnimeRepository(f1.a_2.b(single),
                (RestServerInterface) single.a(w_2.a(RestServerInterface.class), null, null),
                (FileCopier) single.a(w_2.a(FileCopier.class), null, null));

    }
}
