package app.dialogs;

import android.app.Dialog;

import nk.ErrorEvent;

/**
 * Called with the dialog to close; the cast on result assumes it is an ErrorEvent.Failure, any
 * other subtype throws ClassCastException.
 */
public final class DismissDialogThenRetry extends gh.j_2 implements fh.l_2 {
    public final SnapActivity fragment;
    public final ErrorEvent result;

    public DismissDialogThenRetry(SnapActivity fragment, ErrorEvent result) {
        super(1);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public Object c(Object obj) {
        Dialog dialog = (Dialog) obj;
        // A null dialog is allowed: the retry still runs, only the dismiss is skipped.
        if (dialog != null) {
            dialog.dismiss();
        }
        fragment.retry(((ErrorEvent.Failure) result).payload);
        return ug.m_2.a;
    }
}
