package app.restyle;

/**
 * Shared no-argument action that does nothing and returns the unit value.
 */
public final class NoOpUnitAction extends gh.j_2 implements fh.a_2 {
    public static final NoOpUnitAction instance = new NoOpUnitAction();

    public NoOpUnitAction() {
        super(0);
    }

    @Override
    public Object a() {
        return ug.m_2.a;
    }
}
