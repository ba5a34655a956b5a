package enhance;

import fh.p_2;

import ug.m_2;

@zg.e_2(c = "ixvelio.app.remove.util.CommonKt$observeInLifecycle$1", f = "Common.kt", l = {}, m = "invokeSuspend")
public final class ObserveInLifecycleContinuation extends zg.h_2 implements p_2 {
    public ObserveInLifecycleContinuation(xg.d_2 continuation) {
        super(2, continuation);
    }

    @Override
    public Object q(Object obj, Object obj2) {
        // The new instance is created and discarded; q does not delegate to it.
        new ObserveInLifecycleContinuation((xg.d_2) obj2);
        v5.a_2.n(m_2.a);
        return m_2.a;
    }

    @Override
    public final xg.d_2<m_2> t(Object obj, xg.d_2<?> continuation) {
        return (xg.d_2<m_2>) (xg.d_2) new ObserveInLifecycleContinuation(continuation);
    }

    @Override
    public final Object v(Object obj) {
        v5.a_2.n(obj);
        return m_2.a;
    }
}
