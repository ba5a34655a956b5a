/*
 * Lets one target object act as three callbacks. One is a task continuation that wraps a source's
 * value and hands it, with the fetcher's d, to vb.l_2.c. The others are a three-way match test and
 * a listener call that passes a nested field of a r1.k1_2.
 */
package app.callbacks;

import java.util.Objects;
import java.util.regex.Pattern;

import v1.o;

public final class PatternMatchHandler implements o1.n_2.a_2, v1.s_2.g_2, vb.h_2 {
    public final Object target;

    public PatternMatchHandler(Object obj) {
        this.target = obj;
    }

    @Override // vb.h_2
    public vb.i_2 a(Object obj) {
        sd.d_2 fetcher = (sd.d_2) this.target;
        ad.d_2 source = (ad.d_2) obj;
        Objects.requireNonNull(fetcher);
        androidx.lifecycle.z wrapper = new androidx.lifecycle.z(source.a(), 8);
        return vb.l_2.c(fetcher.d, new sd.b_2(fetcher, wrapper, 0));
    }

    /**
     * Returns 1 when matchable.e accepts the expression and 0 when it does not. It returns -1 when
     * e throws v1.s_2.c_2; other exceptions propagate.
     */
    @Override // v1.s_2.g_2
    public int b(Object obj) {
        m1.v_2 expression = (m1.v_2) this.target;
        o matchable = (o) obj;
        Pattern pattern = v1.s_2.a;
        try {
            if (matchable.e(expression)) {
                return 1;
            }
            return 0;
        } catch (v1.s_2.c_2 unused) {
            return -1;
        }
    }

    @Override // o1.n_2.a_2
    public final void c(Object obj) {
        r1.k1_2 info = (r1.k1_2) this.target;
        m1.s0_2.d_2 listener = (m1.s0_2.d_2) obj;
        listener.W(info.i.d);
    }
}
