package app.media2;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a target and a kind; the Context constructor (the app's Koin single) always uses kind 0.
 * The other kinds were Play services callbacks merged into this class, left out of the build.
 */
public final class CallbackAdapter {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Context context) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        this.target = context;
    }

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
