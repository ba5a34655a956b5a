/*
 * Sets up the add-photo tutorial overlay once its stub inflates. It logs a launch event and looks
 * up the five child views the overlay needs. It then wraps them in a banner binding stored on the
 * activity, wires click listeners on the add-photo button, the overlay root and the action button,
 * and dims the status bar to match. If any child view is missing, it fails with a message naming
 * that view's resource.
 */
package app.home.listeners;

import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BannerBinding;

import app.remove.dialog.ScreenActionClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.remove.listener.NavigationClickListener;
import app.remove.listener.TutorialClickListener;

import ixvelio.app.remove.R;
import ui.StatusBarUtils;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class TutorialInflateListener implements ViewStub.OnInflateListener {

    public final HomeActivity activity;

    public TutorialInflateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        HomeActivity homeActivity = this.activity;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_ADD_PHOTO_LAUNCH", bundle);
        int i;
        // i always holds the id of the view being looked up, so a failed lookup leaves the error
        // below naming that view. For example, a missing line view leaves i equal to R.id.line.
        int id = i = R.id.btnTutorialAction;
        Button actionButton = (Button)ViewBindings.findChildViewById(inflated, id);
        if (actionButton != null) {
            id = i = R.id.layoutHighlight;
            FrameLayout highlightLayout = (FrameLayout)ViewBindings.findChildViewById(inflated, id);
            if (highlightLayout != null) {
                id = i = R.id.line;
                ImageView lineView = (ImageView)ViewBindings.findChildViewById(inflated, id);
                if (lineView != null) {
                    id = i = R.id.tutorialAddPhoto;
                    RotationFloatingActionButton addPhotoButton = (RotationFloatingActionButton)ViewBindings.findChildViewById(inflated, id);
                    if (addPhotoButton != null) {
                        id = i = R.id.tvGuideline;
                        TextView guidelineView = (TextView)ViewBindings.findChildViewById(inflated, id);
                        if (guidelineView != null) {
                            // The inflated root is cast to ConstraintLayout, so the stub's layout
                            // must use that root type.
                            homeActivity.bannerBinding = new BannerBinding((ConstraintLayout)inflated, actionButton, highlightLayout, lineView, addPhotoButton, guidelineView);
                            // The codes 4, 4 and 3 passed to the three listeners are interpreted
                            // by those listener classes.
                            addPhotoButton.setOnClickListener(new TutorialClickListener(homeActivity, 4));
                            // The binding is read again from the activity field before each use
                            // instead of being kept in a local variable.
                            BannerBinding binding = homeActivity.bannerBinding;
                            if (binding != null) {
                                ViewGroup root = binding.root;
                                if (root != null) {
                                    root.setOnClickListener(new NavigationClickListener(homeActivity, 4));
                                }
                            }

                            binding = homeActivity.bannerBinding;
                            if (binding != null) {
                                Button tutorialAction = binding.btnTutorialAction;
                                if (tutorialAction != null) {
                                    tutorialAction.setOnClickListener(new ScreenActionClickListener(homeActivity, 3));
                                }
                            }

                            // Switches the status bar to the tutorial's dimmed background color so
                            // it matches the overlay.
                            StatusBarUtils.setStatusBarColor(homeActivity, R.color.tutorial_dimmed_background, false);
                            return;
                        }
                    }
                }
            }
        }

        // Only reached when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        String resourceName = inflated.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
