/*
 * Steps through a small state machine held in E. The first call to v moves E to 1, passes result
 * to v5.a_2.n, passes F and the count 2 to y_2.c, and returns F.q(G, this). The next call moves E
 * to 2 and returns result, and any later call throws IllegalStateException. F and G are set from
 * constructor arguments.
 */
package yg;

import fh.p_2;

import gh.y_2;

import xg.d_2;

import zg.g_2;

public final class b_2 extends g_2 {

    public int E;

    public final p_2 F;

    public final Object G;

    public b_2(d_2 completion, p_2 block, Object receiver) {
        super(completion);

        this.F = block;
        this.G = receiver;
    }

    @Override
    public Object v(Object result) {
        int COROUTINE_SUSPENDED = 1;
        int RESUMED = 2;
        switch (this.E) {
            case 0:
                this.E = COROUTINE_SUSPENDED;
                v5.a_2.n(result);
                p_2 function2 = this.F;
                int paramsCount = 2;
                Object _receiver = this.G;
                y_2.c(function2, paramsCount);
                return ((p_2) function2).q(_receiver, this);
            case 1:
                this.E = RESUMED;
                v5.a_2.n(result);
                return result;
            default:
                String message = "This coroutine had already completed".toString();
                throw new IllegalStateException(message);
        }
    }
}
