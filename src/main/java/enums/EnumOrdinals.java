package enums;

/**
 * R8 keeps an unboxed enum as its ordinal plus one (0 stands for null); this gives the ordinal back.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /**
     * 0 stands for null, so `throw null` raises a NullPointerException. For example, 3 gives
     * ordinal 2.
     */
    public static int ordinal(int unboxed) {
        if (unboxed == 0) {
            throw null;
        }
        return unboxed - 1;
    }
}
