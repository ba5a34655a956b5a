/*
 * Value holder for an optional onClose callback whose equals, hashCode and toString depend only on
 * that field.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Callbacks<T> {
    /**
     * Initialised to null and never assigned, so every instance holds null here.
     */
    public final Function1<T, Unit> onClose = null;

    public Callbacks() {
    }

    // The arguments are ignored; onClose always stays null
    public Callbacks(Function1 onClose, int mask) {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Callbacks)) {
            return false;
        }
        // Compares by onClose alone, whatever the type argument.
        return Intrinsics.areEqual(this.onClose, ((Callbacks<?>) obj).onClose);
    }

    @Override
    public int hashCode() {
        Function1<T, Unit> connectResponseCallback = this.onClose;
        if (connectResponseCallback == null) {
            // A null callback hashes to 0.
            return 0;
        }
        return connectResponseCallback.hashCode();
    }

    @Override
    public String toString() {
        return "Callbacks(onClose=" + ((Object) this.onClose) + ')';
    }
}
