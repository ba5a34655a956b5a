/*
 * Click handler for one enhance-model button. It ignores clicks until faces are detected and no
 * processing is running. It then makes the clicked button the disabled one, logs the choice to
 * Firebase Analytics, and passes the model index to both the view model and the face controller.
 */
package enhance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.enhance.FacesController;

public final class ModelClickListener implements View.OnClickListener {

    public final EnhanceImageActivity activity;
    public final int modelIndex;

    public ModelClickListener(EnhanceImageActivity activity, int i) {
        this.activity = activity;
        this.modelIndex = i;
    }

    @Override
    public final void onClick(View view) {
        EnhanceImageActivity activity = this.activity;
        int modelIndex = this.modelIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Both conditions come from current view-model state; with no faces, or while processing,
        // the click has no effect at all.
        if (!activity.getViewModel().additionalFaceState.getValue().faces.isEmpty() && !activity.getViewModel().isProcessing.getValue().booleanValue()) {
            // Re-enabling every button before disabling the clicked view makes the previously
            // chosen model selectable again.
            Iterator<? extends TextView> it = activity.modelButtons.iterator();
            while (it.hasNext()) {
                it.next().setEnabled(true);
            }
            view.setEnabled(false);
            Bundle bundle = new Bundle();
            Integer valueOf = modelIndex;
            bundle.putAll(BundleKt.bundleOf(new Pair("model", valueOf)));
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_ENHANCE_CLICK_MODEL", bundle);
            activity.getViewModel().selectModel(modelIndex);
            // The activity must already have assigned the face controller; otherwise an
            // uninitialized-property exception is raised after the view model has already been
            // updated.
            FacesController facesController = activity.faceController;
            if (facesController != null) {
                facesController.setSelectedModel(modelIndex);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("faceController");
                throw null;
            }
        }
    }
}
