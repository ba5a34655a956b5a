package runtime;

/**
 * The null check of a parameter whose enum R8 unboxed into an int (0 stands for null).
 */
public final class EnumIntrinsics {
    private EnumIntrinsics() {
    }

    /**
     * 0 is the null value; any other value, negative ones included, passes.
     */
    public static void checkNotZero(int unboxed, String paramName) {
        if (unboxed == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
