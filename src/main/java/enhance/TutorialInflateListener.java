/*
 * Runs when the enhance tutorial stub inflates. It binds the tutorial layout's views, positions
 * two guidelines from the activity's header heights, and wires click handlers. If the slider flag
 * is already set, it moves straight to the models part; otherwise it logs a launch event for the
 * slider part. In both cases it then stores the slider flag as true and tints the status bar, so a
 * later inflation continues with the models part.
 */
package enhance;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import databinding.EnhanceImageBinding;
import databinding.EnhanceTutorialBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.remove.dialog.ActionClickListener4;
import app.remove.dialog.SwitchClickListener;

import app.dialogs.PreferenceWriter;

import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

import ui.StatusBarUtils;

public final class TutorialInflateListener implements ViewStub.OnInflateListener {
    /**
     * Activity whose tutorialBinding field this listener fills and whose header views set the
     * guideline positions.
     */
    public final EnhanceImageActivity activity;

    public TutorialInflateListener(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        EnhanceImageActivity enhanceImageActivity = this.activity;
        // checkNotNullParameter guards the captured activity; a null one fails here before any
        // lookup.
        Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
        // id always holds the ID of the lookup in progress, so when one returns null the exception
        // at the end names that exact view.
        int id = R.id.btnTutorialAction;
        // Each required child is looked up in order; the first missing one skips all later lookups
        // and falls through to the throw.
        Button materialButton = (Button) ViewBindings.findChildViewById(view, R.id.btnTutorialAction);
        if (materialButton != null) {
            id = R.id.btnTutorialModel1;
            TextView materialTextView = (TextView) ViewBindings.findChildViewById(view, R.id.btnTutorialModel1);
            if (materialTextView != null) {
                id = R.id.btnTutorialModel2;
                TextView materialTextView2 = (TextView) ViewBindings.findChildViewById(view, R.id.btnTutorialModel2);
                if (materialTextView2 != null) {
                    id = R.id.btnTutorialModel3;
                    TextView materialTextView3 = (TextView) ViewBindings.findChildViewById(view, R.id.btnTutorialModel3);
                    if (materialTextView3 != null) {
                        id = R.id.guidelineBottom;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineBottom);
                        if (guideline != null) {
                            id = R.id.guidelineTop;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineTop);
                            if (guideline2 != null) {
                                id = R.id.line;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.line);
                                if (imageView != null) {
                                    id = R.id.line2;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.line2);
                                    if (imageView2 != null) {
                                        id = R.id.lottieAnimationView;
                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottieAnimationView);
                                        if (lottieAnimationView != null) {
                                            id = R.id.tutorialGroupModels;
                                            Group group = (Group) ViewBindings.findChildViewById(view, R.id.tutorialGroupModels);
                                            if (group != null) {
                                                id = R.id.tutorialGroupSlider;
                                                Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.tutorialGroupSlider);
                                                if (group2 != null) {
                                                    id = R.id.tutorialLayoutResultModels;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tutorialLayoutResultModels);
                                                    if (linearLayout != null) {
                                                        id = R.id.tvGuideline;
                                                        TextView materialTextView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuideline);
                                                        if (materialTextView4 != null) {
                                                            // The inflated root is cast to ConstraintLayout, so
                                                            // the tutorial layout's root must be one. Storing
                                                            // the binding on the activity is what the Ready
                                                            // handler checks to avoid inflating again.
                                                            enhanceImageActivity.tutorialBinding = new EnhanceTutorialBinding((ConstraintLayout) view, materialButton, materialTextView, materialTextView2, materialTextView3, guideline, guideline2, imageView, imageView2, lottieAnimationView, group, group2, linearLayout, materialTextView4);
                                                            EnhanceImageBinding enhanceImageBinding = enhanceImageActivity.binding;
                                                            Intrinsics.checkNotNull(enhanceImageBinding);
                                                            // The top guideline sits at the header's height in
                                                            // pixels; for a 150 px header it begins at 150.
                                                            guideline2.setGuidelineBegin(enhanceImageBinding.headerView.getHeight());
                                                            EnhanceTutorialBinding enhanceTutorialBinding = enhanceImageActivity.tutorialBinding;
                                                            // These checks re-read the binding just stored, so
                                                            // the guideline and action button come from it
                                                            // rather than from the local lookups.
                                                            if (enhanceTutorialBinding != null) {
                                                                Guideline guideline3 = enhanceTutorialBinding.guidelineBottom;
                                                                if (guideline3 != null) {
                                                                    EnhanceImageBinding enhanceImageBinding2 = enhanceImageActivity.binding;
                                                                    Intrinsics.checkNotNull(enhanceImageBinding2);
                                                                    int height = enhanceImageBinding2.headerView.getHeight();
                                                                    EnhanceImageBinding enhanceImageBinding3 = enhanceImageActivity.binding;
                                                                    Intrinsics.checkNotNull(enhanceImageBinding3);
                                                                    // The bottom guideline sits below both headers: a
                                                                    // 150 px header plus an 80 px sub-header puts it at
                                                                    // 230. Heights read as 0 if the headers have not
                                                                    // been laid out yet.
                                                                    guideline3.setGuidelineBegin(enhanceImageBinding3.subHeaderView.getHeight() + height);
                                                                }
                                                            }
                                                            // Clicks on the whole tutorial overlay and on its
                                                            // action button go to two separate handlers, each
                                                            // built with the activity and 1.
                                                            view.setOnClickListener(new ActionClickListener4(enhanceImageActivity, 1));
                                                            EnhanceTutorialBinding enhanceTutorialBinding2 = enhanceImageActivity.tutorialBinding;
                                                            if (enhanceTutorialBinding2 != null) {
                                                                Button materialButton2 = enhanceTutorialBinding2.btnTutorialAction;
                                                                if (materialButton2 != null) {
                                                                    materialButton2.setOnClickListener(new SwitchClickListener(enhanceImageActivity, 1));
                                                                }
                                                            }
                                                            // The slider flag is read before it is written
                                                            // below, so this branch reflects whether the slider
                                                            // part was seen during an earlier inflation.
                                                            Context context = IxveLioApplication.instance;
                                                            // An unset application instance throws an
                                                            // uninitialized-property exception, so this listener
                                                            // can only complete after the instance has been
                                                            // assigned.
                                                            if (context == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("instance");
                                                                throw null;
                                                            } else if (context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", false)) {
                                                                // Slider part already seen: continue with the models part
                                                                enhanceImageActivity.showModelsTutorial();
                                                            } else {
                                                                Bundle bundle = new Bundle();
                                                                // Sent with an empty bundle; only the event name
                                                                // carries information.
                                                                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_BEFORE_AFTER_LAUNCH", bundle);
                                                            }
                                                            IxveLioApplication application = IxveLioApplication.instance;
                                                            if (application != null) {
                                                                // Written even when it was already true; after this,
                                                                // the Ready handler skips the tutorial only once the
                                                                // models flag is also set.
                                                                PreferenceWriter.saveBoolean(application, "snap_edit", 0, "SHOWN_ENHANCE_SLIDER_TUTORIAL", true);
                                                                // The status bar takes the dimmed tutorial
                                                                // background colour so that it matches the overlay.
                                                                StatusBarUtils.setStatusBarColor(enhanceImageActivity, R.color.tutorial_dimmed_background, false);
                                                                return;
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("instance");
                                                                throw null;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with the missing view's
        // resource name in package:type/entry form.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
