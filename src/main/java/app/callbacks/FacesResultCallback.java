package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.dialogs.ImageSourceDialog;
import app.ui.faces.FaceEpoxyModel;
import app.ui.faces.FaceEpoxyModelBase;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.screen.enhance.FacesController;

/**
 * Target is a FacesController, a player media object or an ImageSourceDialog, depending on which
 * interface method is called.
 */
public final class FacesResultCallback implements o1.n_2.a_2, ActivityResultCallback, OnModelClickListener {
    public final Object target;

    public FacesResultCallback(Object obj) {
        this.target = obj;
    }

    @Override // com.airbnb.epoxy.OnModelClickListener
    public final void onClick(EpoxyModel epoxyModel, Object obj, View view, int i10) {
        FacesController.onFaceClick((FacesController) this.target, (FaceEpoxyModel) epoxyModel, (FaceEpoxyModelBase.FaceHolder) obj, view, i10);
    }

    @Override // o1.n_2.a_2
    public final void c(Object obj) {
        m1.l1_2 media = (m1.l1_2) this.target;
        m1.s0_2.d_2 listener = (m1.s0_2.d_2) obj;
        listener.S(media);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Uri data;
        ImageSourceDialog imageSourceDialog = (ImageSourceDialog) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int i10 = ImageSourceDialog.REQUEST_CODE;
        fa.q0_2.g(imageSourceDialog, "this$0");
        fa.q0_2.g(activityResult, "result");
        if (activityResult.getResultCode() == -1) {
            Intent data2 = activityResult.getData();
            if (data2 != null) {
                // The sample-image flag is read but its value is not used; every OK result with a
                // URI goes to onSampleImagePicked.
                data2.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
            }
            Intent data3 = activityResult.getData();
            // An OK result with no intent or no URI returns without notifying the presenter.
            if (data3 != null && (data = data3.getData()) != null) {
                imageSourceDialog.getPresenter().onSampleImagePicked(data);
                return;
            }
            return;
        }
        // Only non-OK results reach onCancelled.
        imageSourceDialog.getPresenter().onCancelled();
    }
}
