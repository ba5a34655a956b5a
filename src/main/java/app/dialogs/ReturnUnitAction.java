package app.dialogs;

/**
 * Shared no-argument action that does nothing and returns the unit value.
 */
public final class ReturnUnitAction extends gh.j_2 implements fh.a_2 {
    public static final ReturnUnitAction instance = new ReturnUnitAction();

    public ReturnUnitAction() {
        super(0);
    }

    @Override
    public Object a() {
        return ug.m_2.a;
    }
}
