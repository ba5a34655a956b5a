package yh;

import qh.i_2;

import vb.d_2;

/**
 * Bridges a completed task into a suspended continuation, resuming it with a failure, a
 * cancellation or the task's result.
 */
public final class b_2<TResult> implements d_2 {

    public final i_2<Object> a;

    public b_2(i_2<Object> continuation) {
        this.a = continuation;
    }

    @Override
    public final void a(vb.i_2 task) {
        Exception e = task.m();
        // A task exception takes priority, so it is wrapped and resumed as a failure even if other
        // flags are set.
        if (e == null) {
            if (task.p()) {
                this.a.s(null);
            } else {
                Object resumeVal = task.n();
                this.a.i(resumeVal);
            }
        } else {
            Object resumeVal = v5.a_2.k(e);
            this.a.i(resumeVal);
        }

    }

}
