/*
 * Immutable process-state value holding one integer factor. Equality and hash depend only on that
 * integer, so two instances with the same factor are interchangeable.
 */
package enhance;

import state.EnhanceProcessState;

public final class EnhanceFactor implements EnhanceProcessState {
    public final int factor;

    @Override
    public int hashCode() {
        return Integer.hashCode(this.factor);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnhanceFactor)) {
            return false;
        }
        return this.factor == ((EnhanceFactor) obj).factor;
    }

    @Override
    public String toString() {
        // For factor 3 this yields "EnhanceImage(factor=3)".
        StringBuilder builder = new StringBuilder("EnhanceImage(factor=");
        builder.append(this.factor);
        builder.append(')');
        return builder.toString();
    }

    public EnhanceFactor(int factor) {
        this.factor = factor;
    }
}
