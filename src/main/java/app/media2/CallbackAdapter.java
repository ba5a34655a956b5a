package app.media2;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import da.n2_2;

import fa.h1_2;
import fa.Intrinsics;
import fa.z;

import fb.a40;
import fb.aq0;
import fb.cq0;
import fb.fb1;
import fb.ig2;
import fb.ir0;
import fb.jk1;
import fb.ol1;
import fb.tx1;
import fb.yx0;
import fb.zm;

/**
 * The kind value chooses what each callback does with the target. The Context constructor always
 * uses kind 0.
 */
public final class CallbackAdapter implements cq0, tx1, fb1, ir0 {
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

    @Override // fb.cq0
    public void d(Object obj) {
        // Kind 1 passes the target to the incoming object. Every other kind only casts the
        // argument, which checks its type.
        switch (this.kind) {
            case 1:
                ((aq0) obj).w((zm) this.target);
                break;
            default:
                ig2 item = (ig2) obj;
                break;
        }
    }

    @Override
    public void e(Object obj) {
        // Kind 2 forwards the file descriptor to the a40 target, and a RemoteException is only
        // reported through h1_2.i(). Other kinds store the value on the jk1 target under its lock.
        switch (this.kind) {
            case 2:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((a40) this.target).b2((ParcelFileDescriptor) obj);
                    break;
                } catch (RemoteException e) {
                    h1_2.i();
                }
                break;
            default:
                yx0 value = (yx0) obj;
                // The field is set and then used inside the same lock, so zza cannot clear it in
                // between.
                synchronized ((jk1) this.target) {
                    ((jk1) this.target).K = value;
                    ((jk1) this.target).K.b();
                }
                break;
        }
    }

    /**
     * Reports a failure to the a40 target, whatever kind this adapter has.
     */
    @Override
    public void g(Throwable throwable) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            a40 listener = (a40) this.target;
            n2_2 error = ol1.a(throwable);
            // Uses the mapped error text when the throwable has no usable message.
            String message = cg.b_2.u(throwable.getMessage()) ? error.E : throwable.getMessage();
            listener.y3(new z(message, error.D));
        } catch (RemoteException e) {
            h1_2.i();
        }
    }

    /**
     * Clears the stored value under the same lock that e uses.
     */
    @Override
    public void zza() {
        synchronized ((jk1) this.target) {
            ((jk1) this.target).K = null;
        }
    }
}
