/*
 * Shared, stateless callback that records that sharing was submitted, storing true under
 * submitted_sharing in the snap_edit preferences through PreferenceWriter.
 */
package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import ixvelio.app.remove.IxveLioApplication;

public final class MarkSharingSubmitted extends Lambda<Unit> implements Function0<Unit> {
    /**
     * One instance serves every caller, since the callback holds no state.
     */
    public static final MarkSharingSubmitted instance = new MarkSharingSubmitted();

    public MarkSharingSubmitted() {
        super(0);
    }

    @Override
    public Unit invoke() {
        IxveLioApplication application = IxveLioApplication.instance;
        // With no application instance this raises through Intrinsics.throwUninitializedPropertyAccessException and the flag is not written.
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // Mode 0 is private mode, and repeated calls only rewrite the same true value.
        PreferenceWriter.saveBoolean(application, "snap_edit", 0, "submitted_sharing", true);
        return Unit.INSTANCE;
    }
}
