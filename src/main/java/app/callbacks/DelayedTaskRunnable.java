/*
 * Runs one of three actions on the owner, chosen by kind at construction. Kind 0 calls d on a
 * r1.t1_2, and kind 1 starts a control view's l and passes its u with 2000 ms to g.
 */
package app.callbacks;

public final class DelayedTaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DelayedTaskRunnable(Object obj, int i10) {
        this.kind = i10;
        this.owner = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((r1.t1_2) this.owner).d();
                return;
            case 1:
                i3.v_2 controlView = (i3.v_2) this.owner;
                controlView.l.start();
                controlView.g(controlView.u, 2000L);
                return;
            // Every kind other than 0 or 1 lands here, so the owner must then be a jf.f_2; its T
            // flag is pushed into both d and e of its state.
            default:
                jf.f_2 manager = (jf.f_2) this.owner;
                jf.c_2 state = manager.O;
                boolean z4 = manager.T;
                state.d.a(z4);
                state.e.a(z4);
                return;
        }
    }
}
