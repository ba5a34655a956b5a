/*
 * Coroutine body that reacts to one editor event at a time on the enhance screen. invoke creates a
 * fresh instance holding the event and runs it; invokeSuspend then matches the event against the
 * EditorEvent singletons and drives the activity. It blocks the UI while loading, shows the ad and
 * the tutorial when ready, and hands close, cancel and finish to the activity. It also shows and
 * hides a loading message, bumps saved-image counters in the snap_edit preferences before opening
 * the result, warns when no faces are found, and clears faces.
 */
package enhance;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import databinding.EnhanceImageBinding;

import app.remove.dialog.CommonDialogFragment;

import editor.EditorEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.enhance.FacesController;

import storage.IntPreferenceWriter;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ixvelio.app.remove.screen.enhance.EnhanceImageActivity$setupEvent$1", f = "EnhanceImageActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupEventContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set only by create, so each run sees the single event it was created for.
    public Object event;
    public final EnhanceImageActivity activity;

    public SetupEventContinuation(EnhanceImageActivity enhanceImageActivity, Continuation<? super SetupEventContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = enhanceImageActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument must be an EditorEvent or the cast fails; running with Unit means the
        // resumption is treated as a success.
        return ((SetupEventContinuation) (Continuation) create((EditorEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetupEventContinuation setupEvent = new SetupEventContinuation(this.activity, (Continuation) continuation);
        setupEvent.event = obj;
        return (Continuation<Unit>) (Continuation) setupEvent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EditorEvent event = (EditorEvent) this.event;
        // Loading makes the block view visible and hides the retry button; Ready below hides the
        // block view again.
        if (Intrinsics.areEqual(event, EditorEvent.Loading.INSTANCE)) {
            // checkNotNull throws a NullPointerException when the binding is null, so events must
            // arrive while the activity's views are bound.
            EnhanceImageBinding enhanceImageBinding = this.activity.binding;
            Intrinsics.checkNotNull(enhanceImageBinding);
            View view = enhanceImageBinding.blockView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.blockView");
            view.setVisibility(View.VISIBLE);
            EnhanceImageBinding enhanceImageBinding2 = this.activity.binding;
            Intrinsics.checkNotNull(enhanceImageBinding2);
            View retryButton = enhanceImageBinding2.btnRetry;
            Intrinsics.checkNotNullExpressionValue(retryButton, "binding.btnRetry");
            retryButton.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(event, EditorEvent.Ready.INSTANCE)) {
            EnhanceImageBinding enhanceImageBinding3 = this.activity.binding;
            Intrinsics.checkNotNull(enhanceImageBinding3);
            View view2 = enhanceImageBinding3.blockView;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.blockView");
            view2.setVisibility(View.GONE);
            // The enhancing ad is requested before the tutorial check, so the request is made
            // whether or not the tutorial follows.
            EnhanceImageActivity.showEnhancingAd(this.activity);
            EnhanceImageActivity enhanceImageActivity = this.activity;
            Objects.requireNonNull(enhanceImageActivity);
            // Both tutorial flags live in the private snap_edit preferences; the tutorial opens if
            // either flag is still false.
            Context instance = IxveLioApplication.instance;
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            // Nothing to show once both tutorial parts have been seen
            if (instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", false)) {
                Context instance2 = IxveLioApplication.instance;
                if (instance2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                if (instance2.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", false)) {
                    return Unit.INSTANCE;
                }
            }
            EnhanceImageBinding enhanceImageBinding4 = enhanceImageActivity.binding;
            Intrinsics.checkNotNull(enhanceImageBinding4);
            ViewStub viewStub = enhanceImageBinding4.tutorialStub;
            // The inflate listener must be set before inflate, because that listener builds the
            // tutorial binding and chooses which tutorial part to show.
            viewStub.setOnInflateListener(new TutorialInflateListener(enhanceImageActivity));
            // A non-null tutorial binding means the stub was already inflated; a ViewStub cannot
            // be inflated twice because it is removed from its parent on the first inflate.
            if (enhanceImageActivity.tutorialBinding == null) {
                EnhanceImageBinding enhanceImageBinding5 = enhanceImageActivity.binding;
                Intrinsics.checkNotNull(enhanceImageBinding5);
                enhanceImageBinding5.tutorialStub.inflate();
            }
        } else if (Intrinsics.areEqual(event, EditorEvent.Close.INSTANCE)) {
            // Close and Cancel both end in onProcessCancelled.
            this.activity.onProcessCancelled();
        } else if (Intrinsics.areEqual(event, EditorEvent.Finish.INSTANCE)) {
            this.activity.onProcessFinished();
        } else if (!Intrinsics.areEqual(event, EditorEvent.Idle.INSTANCE) && !Intrinsics.areEqual(event, EditorEvent.Processing.INSTANCE)) {
            if (Intrinsics.areEqual(event, EditorEvent.SavingImage.INSTANCE)) {
                EnhanceImageActivity enhanceImageActivity2 = this.activity;
                String string = enhanceImageActivity2.getString(R.string.popup_loading_save_image);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_loading_save_image)");
                // Shows the save-in-progress message; Completed and Saved both call hideLoading to
                // remove it.
                enhanceImageActivity2.showLoading(string);
            } else if (Intrinsics.areEqual(event, EditorEvent.Cancel.INSTANCE)) {
                this.activity.onProcessCancelled();
            } else if (Intrinsics.areEqual(event, EditorEvent.Completed.INSTANCE)) {
                this.activity.hideLoading();
            } else if (Intrinsics.areEqual(event, EditorEvent.Saved.INSTANCE)) {
                // When alreadySaved is true, the general saved-image count and onImageSaved are
                // skipped; the enhance-specific count below is updated on every Saved event.
                if (!this.activity.alreadySaved) {
                    IxveLioApplication application = IxveLioApplication.instance;
                    if (application != null) {
                        // Reads the count through readIncremented for the snap_edit file and this
                        // key, then writes that result back with saveInt under the same key.
                        int savedImageCount = IntPreferenceWriter.readIncremented(application, "snap_edit", 0, "SAVED_IMAGE_COUNT", 0, 1);
                        IxveLioApplication application2 = IxveLioApplication.instance;
                        if (application2 != null) {
                            IntPreferenceWriter.saveInt(application2, "snap_edit", 0, "SAVED_IMAGE_COUNT", savedImageCount);
                            this.activity.onImageSaved();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("instance");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                }
                IxveLioApplication application3 = IxveLioApplication.instance;
                if (application3 != null) {
                    // Same read-then-save pattern for the enhance count; a missing application
                    // instance throws before the loading is hidden or the result opens.
                    int savedEnhanceCount = IntPreferenceWriter.readIncremented(application3, "snap_edit", 0, "SAVED_ENHANCE_IMAGE_COUNT", 0, 1);
                    IxveLioApplication application4 = IxveLioApplication.instance;
                    if (application4 != null) {
                        IntPreferenceWriter.saveInt(application4, "snap_edit", 0, "SAVED_ENHANCE_IMAGE_COUNT", savedEnhanceCount);
                        this.activity.hideLoading();
                        EnhanceImageActivity enhanceImageActivity3 = this.activity;
                        // Loading is hidden before the result screen opens with the view model's
                        // result URI and two empty strings.
                        enhanceImageActivity3.openResult(enhanceImageActivity3.getViewModel().resultUri, "", "");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
            } else if (Intrinsics.areEqual(event, EditorEvent.NoFaces.INSTANCE)) {
                // Every model button is greyed with the ink400 colour, but its enabled state is
                // left unchanged.
                for (TextView color : this.activity.modelButtons) {
                    color.setTextColor(ContextCompat.getColor(this.activity, R.color.ink400));
                }
                EnhanceImageActivity enhanceImageActivity4 = this.activity;
                String string2 = enhanceImageActivity4.getString(R.string.popup_no_detected_faces_body);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.popup_no_detected_faces_body)");
                OkDialogListener okDialogListener = new OkDialogListener(this.activity);
                CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
                commonDialogFragment.title = "";
                commonDialogFragment.content = string2;
                commonDialogFragment.title = "";
                // Only the secondary slot gets an action, the OK listener; the primary slot stays
                // empty.
                commonDialogFragment.primaryAction = null;
                commonDialogFragment.secondaryAction = okDialogListener;
                // Not cancelable, so the dialog closes only through its single OK action, which
                // just dismisses it.
                commonDialogFragment.setCancelable(false);
                commonDialogFragment.iconRes = null;
                // Centres the body text.
                commonDialogFragment.textGravity = Gravity.CENTER;
                commonDialogFragment.onDismissCallback = null;
                commonDialogFragment.show(enhanceImageActivity4.getSupportFragmentManager(), null);
            } else if (Intrinsics.areEqual(event, EditorEvent.ClearFaces.INSTANCE)) {
                FacesController facesController = this.activity.faceController;
                if (facesController != null) {
                    // Controller faces are cleared before the view model's faces are reset; an
                    // unassigned controller throws before either step runs.
                    facesController.clear();
                    this.activity.getViewModel().resetFaces();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("faceController");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
