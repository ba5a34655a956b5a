package app.remove.dialog;

import android.app.Dialog;

/**
 * A button of CommonDialogFragment (and the dialogs built like it): its label, and what a click
 * does with the dialog it sits in.
 */
public interface DialogAction {
    String getButtonText();

    /**
     * Receives its dialog so the action can close it itself.
     */
    void onClick(Dialog dialog);
}
