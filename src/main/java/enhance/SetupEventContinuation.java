package enhance;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.u0_2;

import databinding.EnhanceImageBinding;

import app.remove.dialog.CommonDialogFragment;

import events.EditorEvent;

import fa.q0_2;

import fh.p_2;

import java.util.Objects;

import app.util.MediaUtils;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.enhance.FacesController;

import storage.IntPreferenceWriter;

import ug.m_2;

@zg.e_2(c = "ixvelio.app.remove.screen.enhance.EnhanceImageActivity$setupEvent$1", f = "EnhanceImageActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupEventContinuation extends zg.h_2 implements p_2 {

    public Object event;
    public final EnhanceImageActivity activity;

    public SetupEventContinuation(EnhanceImageActivity enhanceImageActivity, xg.d_2<? super SetupEventContinuation> continuation) {
        super(2, (xg.d_2) continuation);
        this.activity = enhanceImageActivity;
    }

    @Override
    public Object q(Object obj, Object obj2) {
        return ((SetupEventContinuation) t((EditorEvent) obj, (xg.d_2) obj2)).v(m_2.a);
    }

    @Override
    public final xg.d_2<m_2> t(Object obj, xg.d_2<?> continuation) {
        SetupEventContinuation setupEvent = new SetupEventContinuation(this.activity, (xg.d_2) continuation);
        setupEvent.event = obj;
        return (xg.d_2<m_2>) (xg.d_2) setupEvent;
    }

    @Override
    public final Object v(Object obj) {
        v5.a_2.n(obj);
        EditorEvent event = (EditorEvent) this.event;
        if (q0_2.b(event, EditorEvent.Loading.INSTANCE)) {
            EnhanceImageBinding enhanceImageBinding = this.activity.binding;
            q0_2.e(enhanceImageBinding);
            View view = enhanceImageBinding.blockView;
            q0_2.f(view, "binding.blockView");
            // Loading shows the blocking overlay and hides retry so input cannot start a second
            // run.
            view.setVisibility(0);
            EnhanceImageBinding enhanceImageBinding2 = this.activity.binding;
            q0_2.e(enhanceImageBinding2);
            View retryButton = enhanceImageBinding2.btnRetry;
            q0_2.f(retryButton, "binding.btnRetry");
            retryButton.setVisibility(8);
        } else if (q0_2.b(event, EditorEvent.Ready.INSTANCE)) {
            EnhanceImageBinding enhanceImageBinding3 = this.activity.binding;
            q0_2.e(enhanceImageBinding3);
            View view2 = enhanceImageBinding3.blockView;
            q0_2.f(view2, "binding.blockView");
            view2.setVisibility(8);
            MediaUtils.prepare(this.activity);
            EnhanceImageActivity enhanceImageActivity = this.activity;
            Objects.requireNonNull(enhanceImageActivity);
            Context instance = IxveLioApplication.instance;
            if (instance == null) {
                q0_2.p("instance");
                throw null;
            }
            // Nothing to show once both tutorial parts have been seen
            if (instance.getSharedPreferences("snap_edit", 0).getBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", false)) {
                Context instance2 = IxveLioApplication.instance;
                if (instance2 == null) {
                    q0_2.p("instance");
                    throw null;
                }
                if (instance2.getSharedPreferences("snap_edit", 0).getBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", false)) {
                    return m_2.a;
                }
            }
            EnhanceImageBinding enhanceImageBinding4 = enhanceImageActivity.binding;
            q0_2.e(enhanceImageBinding4);
            ViewStub viewStub = enhanceImageBinding4.tutorialStub;
            // The listener must be set before inflate, otherwise binding setup would never run.
            viewStub.setOnInflateListener(new TutorialInflateListener(enhanceImageActivity));
            // A stub can inflate only once; the null check avoids inflating it again.
            if (enhanceImageActivity.tutorialBinding == null) {
                EnhanceImageBinding enhanceImageBinding5 = enhanceImageActivity.binding;
                q0_2.e(enhanceImageBinding5);
                enhanceImageBinding5.tutorialStub.inflate();
            }
        } else if (q0_2.b(event, EditorEvent.Close.INSTANCE)) {
            this.activity.onProcessCancelled();
        } else if (q0_2.b(event, EditorEvent.Finish.INSTANCE)) {
            this.activity.onProcessFinished();
        } else if (!q0_2.b(event, EditorEvent.Idle.INSTANCE) && !q0_2.b(event, EditorEvent.Processing.INSTANCE)) {
            if (q0_2.b(event, EditorEvent.SavingImage.INSTANCE)) {
                EnhanceImageActivity enhanceImageActivity2 = this.activity;
                String string = enhanceImageActivity2.getString(R.string.popup_loading_save_image);
                q0_2.f(string, "getString(R.string.popup_loading_save_image)");
                enhanceImageActivity2.showLoading(string);
            } else if (q0_2.b(event, EditorEvent.Cancel.INSTANCE)) {
                this.activity.onProcessCancelled();
            } else if (q0_2.b(event, EditorEvent.Completed.INSTANCE)) {
                this.activity.hideLoading();
            } else if (q0_2.b(event, EditorEvent.Saved.INSTANCE)) {
                // The overall saved-image count grows only on the first save, so resaving does not
                // double count.
                if (!this.activity.alreadySaved) {
                    IxveLioApplication application = IxveLioApplication.instance;
                    if (application != null) {
                        // Reads the stored count with 0 as default and increments it by one before
                        // saving.
                        int savedImageCount = u0_2.a(application, "snap_edit", 0, "SAVED_IMAGE_COUNT", 0, 1);
                        IxveLioApplication application2 = IxveLioApplication.instance;
                        if (application2 != null) {
                            IntPreferenceWriter.saveInt(application2, "snap_edit", 0, "SAVED_IMAGE_COUNT", savedImageCount);
                            this.activity.onImageSaved();
                        } else {
                            q0_2.p("instance");
                            throw null;
                        }
                    } else {
                        q0_2.p("instance");
                        throw null;
                    }
                }
                IxveLioApplication application3 = IxveLioApplication.instance;
                if (application3 != null) {
                    // The enhance-specific count grows on every Saved event, unlike the overall
                    // count.
                    int savedEnhanceCount = u0_2.a(application3, "snap_edit", 0, "SAVED_ENHANCE_IMAGE_COUNT", 0, 1);
                    IxveLioApplication application4 = IxveLioApplication.instance;
                    if (application4 != null) {
                        IntPreferenceWriter.saveInt(application4, "snap_edit", 0, "SAVED_ENHANCE_IMAGE_COUNT", savedEnhanceCount);
                        this.activity.hideLoading();
                        EnhanceImageActivity enhanceImageActivity3 = this.activity;
                        enhanceImageActivity3.openResult(enhanceImageActivity3.getViewModel().resultUri, "", "");
                    } else {
                        q0_2.p("instance");
                        throw null;
                    }
                } else {
                    q0_2.p("instance");
                    throw null;
                }
            } else if (q0_2.b(event, EditorEvent.NoFaces.INSTANCE)) {
                // With no faces, all model buttons are greyed to show no model applies.
                for (TextView color : this.activity.modelButtons) {
                    color.setTextColor(d0.a_2.d_2.a(this.activity, R.color.ink400));
                }
                EnhanceImageActivity enhanceImageActivity4 = this.activity;
                String string2 = enhanceImageActivity4.getString(R.string.popup_no_detected_faces_body);
                q0_2.f(string2, "getString(R.string.popup_no_detected_faces_body)");
                OkDialogListener okDialogListener = new OkDialogListener(this.activity);
                CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
                commonDialogFragment.title = "";
                commonDialogFragment.content = string2;
                commonDialogFragment.title = "";
                commonDialogFragment.primaryAction = null;
                commonDialogFragment.secondaryAction = okDialogListener;
                // The no-faces dialog is not cancelable, so it closes only through its OK button.
                commonDialogFragment.j0(false);
                commonDialogFragment.iconRes = null;
                // 17 is Gravity.CENTER, centring the body text.
                commonDialogFragment.textGravity = 17;
                commonDialogFragment.onDismissCallback = null;
                commonDialogFragment.m0(enhanceImageActivity4.J(), null);
            } else if (q0_2.b(event, EditorEvent.ClearFaces.INSTANCE)) {
                FacesController facesController = this.activity.faceController;
                if (facesController != null) {
                    facesController.clear();
                    this.activity.getViewModel().resetFaces();
                    return m_2.a;
                }
                q0_2.p("faceController");
                throw null;
            }
        }
        return m_2.a;
    }
}
