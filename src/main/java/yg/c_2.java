package yg;

import fh.p_2;

import gh.y_2;

import xg.d_2;
import xg.f_2;

/**
 * Same one-shot state machine as the context-free variant, but built with an explicit context
 * passed to the superclass.
 */
public final class c_2 extends zg.c_2 {

    public int G;

    public final p_2 H;

    public final Object I;

    public c_2(d_2 completion, f_2 context, p_2 block, Object receiver) {
        super(completion, context);

        this.H = block;
        this.I = receiver;
    }

    @Override
    public Object v(Object result) {
        int COROUTINE_SUSPENDED = 1;
        int RESUMED = 2;
        // Label 0 starts the block, label 1 returns its resumed result, and any later resume
        // throws.
        switch (this.G) {
            case 0:
                this.G = COROUTINE_SUSPENDED;
                v5.a_2.n(result);
                p_2 function2 = this.H;
                int paramsCount = 2;
                Object _receiver = this.I;
                // Checks that the block takes two parameters before calling it with the receiver
                // and this continuation.
                y_2.c(function2, paramsCount);
                return ((p_2) function2).q(_receiver, this);
            case 1:
                this.G = RESUMED;
                v5.a_2.n(result);
                return result;
            default:
                String message = "This coroutine had already completed".toString();
                throw new IllegalStateException(message);
        }
    }
}
