/*
 * Callback that dismisses the given dialog, if any, then has the activity retry using the payload
 * of the stored error event.
 */
package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;

import app.event.ErrorEvent;

public final class DismissDialogThenRetry extends Lambda<Unit> implements Function1<Dialog, Unit> {
    public final BaseActivity fragment;
    public final ErrorEvent result;

    public DismissDialogThenRetry(BaseActivity fragment, ErrorEvent result) {
        super(1);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public Unit invoke(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The stored event must be an ErrorEvent.Failure; any other subtype makes this cast throw
        // after the dialog is already dismissed.
        fragment.retry(((ErrorEvent.Failure) result).getPayload());
        return Unit.INSTANCE;
    }
}
