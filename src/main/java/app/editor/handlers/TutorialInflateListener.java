/*
 * Binds the tutorial overlay once its view stub inflates. It looks up every required child view by
 * ID, builds a tutorial binding from them, stores it on the editor activity and attaches click
 * listeners to the overlay root, the action button and the auto-detect and brush entries. It then
 * reads a stored flag and either tells the activity the tutorial was already seen or logs a launch
 * analytics event, and tints the status bar for the dimmed overlay. A missing child ends the call
 * with a NullPointerException that names that view's resource.
 */
package app.editor.handlers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

import databinding.TutorialBinding;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import com.google.firebase.ktx.Firebase;

import app.player.controls.ActionClickListener2;
import app.player.controls.MultiActionClickListener;

import app.remove.listener.ResultClickListener;
import app.remove.listener.ObjectDetectClickListener;

import ui.StatusBarUtils;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Registered as the stub's inflate listener, it runs after inflation with the newly inflated
 * layout passed as view.
 */
public final class TutorialInflateListener implements ViewStub.OnInflateListener {
    /**
     * Receives the binding, the listeners and the tutorial-seen notification; it must not be null,
     * as the first check in onInflate enforces.
     */
    public final EditPhotoActivity activity;

    public TutorialInflateListener(EditPhotoActivity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        EditPhotoActivity editPhotoActivity = this.activity;
        // Fails at once with the parameter name this$0 when the listener was built with a null
        // activity.
        Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
        // missingId always holds the ID of the view about to be looked up, so when a lookup
        // returns null, control falls out of the nested ifs with that ID still set.
        int missingId = R.id.btnTutorialAction;
        // findChildViewById searches below the inflated root, not the root itself, and returns
        // null for an absent ID; a view found with the wrong class fails at the cast with
        // ClassCastException instead of the missing-view message.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnTutorialAction);
        if (button != null) {
            // Lookups run in a fixed order and stop at the first absent view, so only the earliest
            // missing ID is reported: if both the eraser and hand buttons are absent, the error
            // names the eraser button.
            missingId = R.id.btnTutorialEraser;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnTutorialEraser);
            if (imageButton != null) {
                missingId = R.id.btnTutorialHand;
                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnTutorialHand);
                if (imageButton2 != null) {
                    missingId = R.id.dummyBody;
                    // The two dummy views are taken as plain View, so a view of any type with
                    // these IDs passes.
                    View dummyBody = ViewBindings.findChildViewById(view, R.id.dummyBody);
                    if (dummyBody != null) {
                        missingId = R.id.dummyHeader;
                        View dummyHeader = ViewBindings.findChildViewById(view, R.id.dummyHeader);
                        if (dummyHeader != null) {
                            missingId = R.id.groupTutorialAutoAI;
                            // ConstraintLayout groups only reference other views, but they are
                            // still required here like every other child.
                            Group group = (Group) ViewBindings.findChildViewById(view, R.id.groupTutorialAutoAI);
                            if (group != null) {
                                missingId = R.id.groupTutorialBrush;
                                Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.groupTutorialBrush);
                                if (group2 != null) {
                                    missingId = R.id.imgTutorialAIDetect;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgTutorialAIDetect);
                                    if (appCompatImageView != null) {
                                        missingId = R.id.imgTutorialBrush;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgTutorialBrush);
                                        if (imageView != null) {
                                            missingId = R.id.ivTutorialHighlightAutoAI;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTutorialHighlightAutoAI);
                                            if (imageView2 != null) {
                                                missingId = R.id.ivTutorialHighlightBrush;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTutorialHighlightBrush);
                                                if (imageView3 != null) {
                                                    missingId = R.id.layoutTutorialButton;
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutTutorialButton);
                                                    if (constraintLayout != null) {
                                                        missingId = R.id.tutorialAnimation;
                                                        // The animation view is looked up like the others;
                                                        // nothing in this method starts or configures the
                                                        // animation.
                                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.tutorialAnimation);
                                                        if (lottieAnimationView != null) {
                                                            missingId = R.id.tutorialAutoAILine;
                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.tutorialAutoAILine);
                                                            if (imageView4 != null) {
                                                                missingId = R.id.tutorialBrush;
                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tutorialBrush);
                                                                if (linearLayout != null) {
                                                                    missingId = R.id.tutorialBrushLine;
                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.tutorialBrushLine);
                                                                    if (imageView5 != null) {
                                                                        missingId = R.id.tutorialDetectAI;
                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tutorialDetectAI);
                                                                        if (linearLayout2 != null) {
                                                                            missingId = R.id.tutorialSlider;
                                                                            // The slider and the text views after it are only
                                                                            // bound here; no value, text or listener is set on
                                                                            // them in this method.
                                                                            Slider slider = (Slider) ViewBindings.findChildViewById(view, R.id.tutorialSlider);
                                                                            if (slider != null) {
                                                                                missingId = R.id.tvGuideline;
                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuideline);
                                                                                if (textView != null) {
                                                                                    missingId = R.id.tvTutorialAutoAI;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTutorialAutoAI);
                                                                                    if (textView2 != null) {
                                                                                        missingId = R.id.vTutorialSlider;
                                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.vTutorialSlider);
                                                                                        // Reaching this block means all twenty-one children
                                                                                        // were found.
                                                                                        if (constraintLayout2 != null) {
                                                                                            EditPhotoActivity editPhotoActivity2 = this.activity;
                                                                                            // The inflated root itself must be a
                                                                                            // ConstraintLayout; any other type throws
                                                                                            // ClassCastException here, after all the children
                                                                                            // were found.
                                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
                                                                                            // Arguments are positional, so adding, removing or
                                                                                            // reordering a view here has to match the
                                                                                            // TutorialBinding constructor's parameter order.
                                                                                            TutorialBinding tutorialBinding = new TutorialBinding(constraintLayout3, button, imageButton, imageButton2, dummyBody, dummyHeader, group, group2, appCompatImageView, imageView, imageView2, imageView3, constraintLayout, lottieAnimationView, imageView4, linearLayout, imageView5, linearLayout2, slider, textView, textView2, constraintLayout2);
                                                                                            // The binding is stored on the activity before
                                                                                            // listener setup because each listener block below
                                                                                            // reads it back from that field rather than from the
                                                                                            // local variable.
                                                                                            editPhotoActivity2.tutorialBinding = tutorialBinding;
                                                                                            if (constraintLayout3 != null) {
                                                                                                // The listener classes take the activity and a small
                                                                                                // integer argument; how that value is used is
                                                                                                // decided inside those classes.
                                                                                                constraintLayout3.setOnClickListener(new MultiActionClickListener(editPhotoActivity2, 3));
                                                                                            }
                                                                                            TutorialBinding tutorialBinding2 = editPhotoActivity2.tutorialBinding;
                                                                                            if (tutorialBinding2 != null) {
                                                                                                Button button2 = tutorialBinding2.btnTutorialAction;
                                                                                                if (button2 != null) {
                                                                                                    // Each listener block re-reads the stored binding
                                                                                                    // and skips the view without error if the binding or
                                                                                                    // the view is null.
                                                                                                    button2.setOnClickListener(new ActionClickListener2(editPhotoActivity2, 5));
                                                                                                }
                                                                                            }
                                                                                            TutorialBinding tutorialBinding3 = editPhotoActivity2.tutorialBinding;
                                                                                            if (tutorialBinding3 != null) {
                                                                                                LinearLayout linearLayout3 = tutorialBinding3.tutorialDetectAI;
                                                                                                if (linearLayout3 != null) {
                                                                                                    // The auto-detect entry and the brush entry each get
                                                                                                    // their own listener, so taps on them are handled by
                                                                                                    // those listeners rather than by the root's
                                                                                                    // listener.
                                                                                                    linearLayout3.setOnClickListener(new ObjectDetectClickListener(editPhotoActivity2, 3));
                                                                                                }
                                                                                            }
                                                                                            TutorialBinding tutorialBinding4 = editPhotoActivity2.tutorialBinding;
                                                                                            if (tutorialBinding4 != null) {
                                                                                                LinearLayout linearLayout4 = tutorialBinding4.tutorialBrush;
                                                                                                if (linearLayout4 != null) {
                                                                                                    linearLayout4.setOnClickListener(new ResultClickListener(editPhotoActivity2, 3));
                                                                                                }
                                                                                            }
                                                                                            // The application keeps a static instance; when it
                                                                                            // is unset, the method throws
                                                                                            // UninitializedPropertyAccessException naming
                                                                                            // instance, after the binding and listeners are
                                                                                            // already in place.
                                                                                            Context context = IxveLioApplication.instance;
                                                                                            // Starts false, so the tutorial counts as not shown
                                                                                            // unless the stored preference says otherwise.
                                                                                            boolean shown = false;
                                                                                            if (context != null) {
                                                                                                // The preference file is private to the app, and
                                                                                                // getBoolean returns the false default when the key
                                                                                                // was never written, so a first launch takes the
                                                                                                // not-shown path.
                                                                                                if (context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("SHOWN_AI_TUTORIAL", false)) {
                                                                                                    shown = true;
                                                                                                }
                                                                                                // The launch event is only logged while the tutorial has not been shown yet.
                                                                                                if (shown) {
                                                                                                    // An already-seen tutorial hands control to the
                                                                                                    // activity's onTutorialSeen, and whatever that does
                                                                                                    // runs before the status bar is tinted below.
                                                                                                    editPhotoActivity2.onTutorialSeen();
                                                                                                } else {
                                                                                                    Bundle bundle = new Bundle();
                                                                                                    // The launch event carries an empty bundle, unlike
                                                                                                    // the editor events in the other handlers, which add
                                                                                                    // a session ID.
                                                                                                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_AUTO_AI_LAUNCH", bundle);
                                                                                                }
                                                                                                // Runs in both branches after the seen check, so the
                                                                                                // status bar takes the tutorial_dimmed_background
                                                                                                // color even when the activity was told the tutorial
                                                                                                // was seen.
                                                                                                StatusBarUtils.setStatusBarColor(editPhotoActivity2, R.color.tutorial_dimmed_background, false);
                                                                                                return;
                                                                                            }
                                                                                            // throwUninitializedPropertyAccessException always
                                                                                            // throws, so the throw after it is never reached.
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name in package:type/entry form, so a missing slider
        // produces "Missing required view with ID: <package>:id/tutorialSlider", resolved through
        // the inflated view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
