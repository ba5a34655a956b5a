package app.di;

import android.content.Context;

import java.io.File;

import fa.q0_2;

import fh.p_2;

import gh.j_2;

public final class HttpCacheDirFactory extends j_2 implements p_2 {
    public static final HttpCacheDirFactory INSTANCE = new HttpCacheDirFactory();

    public HttpCacheDirFactory() {
        super(2);
    }

    @Override
    public Object q(Object o, Object o1) {
        pj.a_2 factory = (pj.a_2) o;
        mj.a_2 it = (mj.a_2) o1;
        q0_2.g(factory, "$this$factory");
        q0_2.g(it, "it");
        Context context = f1.a_2.c(factory);
        lj.a_2 module = AppModules.appModule;
        q0_2.g(context, "context");
        File file = new File(context.getCacheDir(), "HttpCache");
        // The result of mkdir is ignored, and it returns false when the directory already exists.
        file.mkdir();
        return file;

    }
}
