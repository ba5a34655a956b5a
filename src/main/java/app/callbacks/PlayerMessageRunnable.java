/*
 * Runs one of two actions chosen by kind. Kind 0 delivers a r1.l1_2 message through the owner's d.
 * Any other kind calls L on the message object with the owner's a and b fields.
 */
package app.callbacks;

import java.util.Objects;

import o1.o;

public final class PlayerMessageRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object message;

    public PlayerMessageRunnable(Object obj, Object obj2, int i10) {
        this.kind = i10;
        this.owner = obj;
        this.message = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                r1.x0_2 internal = (r1.x0_2) this.owner;
                r1.l1_2 message = (r1.l1_2) this.message;
                Objects.requireNonNull(internal);
                try {
                    internal.d(message);
                    return;
                } catch (r1.l_2 e) {
                    // An r1.l_2 is logged and rethrown wrapped in RuntimeException, so it surfaces
                    // on whichever thread runs this instead of being lost.
                    o.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            default:
                u1.n_2.a_2 params = (u1.n_2.a_2) this.owner;
                ((u1.n_2) this.message).L(params.a, params.b);
                return;
        }
    }
}
