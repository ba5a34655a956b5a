/*
 * Serves two callbacks from one target. c hands field e of a r1.k1_2 to the listener's V.
 * onActivityResult sends a picked image URI, or a cancellation, to an ImageSourceDialog's
 * presenter.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.dialogs.ImageSourceDialog;

public final class ResultCallback
        implements o1.n_2.a_2,
                   ActivityResultCallback {
    public final Object target;

    public ResultCallback(Object target) {
        this.target = target;
    }

    @Override // o1.n_2.a_2
    public final void c(Object param2Object) {
        r1.k1_2 info = (r1.k1_2) target;
        m1.s0_2.d_2 listener = (m1.s0_2.d_2) param2Object;
        listener.V(info.e);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object param2Object) {
        ImageSourceDialog dialog = (ImageSourceDialog) target;
        ActivityResult activityResult = (ActivityResult) param2Object;
        int requestCode = ImageSourceDialog.REQUEST_CODE;
        fa.q0_2.g(dialog, "this$0");
        fa.q0_2.g(activityResult, "result");
        // -1 is Activity.RESULT_OK. An OK result calls onImagePicked only when both the intent and
        // its URI are present; otherwise it is ignored. Any other code, such as 0
        // (RESULT_CANCELED), calls onCancelled.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    dialog.getPresenter().onImagePicked(uri);
                    return;
                }
                return;
            }
            return;
        }
        dialog.getPresenter().onCancelled();
    }
}
