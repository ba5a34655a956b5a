package hashing;

/**
 * The step of a data-class hashCode that R8 outlined: adds a non-null string's hash to the running
 * value, then multiplies by the factor.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int accumulate(String value, int hash, int factor) {
        // A null value throws NullPointerException. Overflow wraps, as int arithmetic in hashCode
        // does.
        return (hash + value.hashCode()) * factor;
    }
}
