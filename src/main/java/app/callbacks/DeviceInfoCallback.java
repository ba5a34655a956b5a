/*
 * Serves two callbacks from one target. c hands the same field of a r1.k1_2 to a listener twice,
 * through J and Q. h, on true, builds a u7.a_2 from the target string.
 */
package app.callbacks;

public final class DeviceInfoCallback
        implements o1.n_2.a_2,
                   com.facebook.internal.e_2.a_2,
                   ka.b_2.b_3 {
    public final Object target;

    public DeviceInfoCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void c(Object param2Object) {
        r1.k1_2 info = (r1.k1_2) target;
        m1.s0_2.d_2 listener = (m1.s0_2.d_2) param2Object;
        listener.J(info.g);
        listener.Q(info.g);
    }

    @Override
    public final void h(boolean paramBoolean) {
        boolean flag = true;
        String string = (String) target;
        int i = c7.h_2.D;
        // Nothing happens on false, and an Exception thrown while building or passing the event is
        // dropped.
        if (paramBoolean) {
            try {
                u7.a_2 event = new u7.a_2(string);
                // The event is passed on only when both its b and c are non-null.
                if (event.b == null || event.c == null)
                    flag = false;
                if (flag)
                    f0.e_2.n(event.a, event.toString());
                return;
            } catch (Exception exception) {
            }
        }
    }
}
