/*
 * Adapts one target object to three callbacks. An Epoxy click is forwarded to
 * FacesController.onFaceClick, and a Media3 listener event delivers a stored MediaMetadata to the
 * Player.Listener it is invoked with. An activity result routes a picked image, or a cancellation,
 * to an ImageSourceDialog's presenter. Which interface works depends on the target's type, since
 * each method casts it.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.dialogs.ImageSourceDialog;
import rk.AdditionalFaceEpoxyModel;
import rk.AdditionalFaceModelBase;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.enhance.FacesController;

public final class FacesResultCallback implements ListenerSet.Event, ActivityResultCallback, OnModelClickListener {
    public final Object target;

    public FacesResultCallback(Object obj) {
        this.target = obj;
    }

    @Override // com.airbnb.epoxy.OnModelClickListener
    public final void onClick(EpoxyModel epoxyModel, Object obj, View view, int i10) {
        FacesController.onFaceClick((FacesController) this.target, (AdditionalFaceEpoxyModel) epoxyModel, (AdditionalFaceModelBase.AdditionalFaceHolder) obj, view, i10);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The same MediaMetadata instance goes to every listener the ListenerSet invokes this
        // event for.
        MediaMetadata media = (MediaMetadata) this.target;
        Player.Listener listener = (Player.Listener) obj;
        listener.onMediaMetadataChanged(media);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Uri data;
        ImageSourceDialog imageSourceDialog = (ImageSourceDialog) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int i10 = ImageSourceDialog.REQUEST_CODE;
        // checkNotNullParameter throws if the dialog or the result is null, before any presenter
        // call.
        Intrinsics.checkNotNullParameter(imageSourceDialog, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // -1 is Activity.RESULT_OK. An OK result with a data URI reaches onSampleImagePicked, and
        // an OK result without one is ignored. Every other code, such as 0 (RESULT_CANCELED), ends
        // in onCancelled.
        if (activityResult.getResultCode() == -1) {
            Intent data2 = activityResult.getData();
            if (data2 != null) {
                data2.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
            }
            Intent data3 = activityResult.getData();
            if (data3 != null && (data = data3.getData()) != null) {
                imageSourceDialog.getPresenter().onSampleImagePicked(data);
                return;
            }
            return;
        }
        imageSourceDialog.getPresenter().onCancelled();
    }
}
