package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import repository.ImageRepository;

/**
 * Single definition of the photo source the image picker reads, over the application context.
 */
public final class ImageRepositoryFactory extends Lambda implements Function2 {
    public static final ImageRepositoryFactory INSTANCE = new ImageRepositoryFactory();

    public ImageRepositoryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) o;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        // Built on the Application, so the single holds no screen. This fails if Koin was started
        // without an Android context.
        return new ImageRepository(org.koin.android.ext.koin.ModuleExtKt.androidApplication(single));
    }
}
