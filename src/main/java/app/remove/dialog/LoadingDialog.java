/*
 * Shows a non-cancelable, undimmed dialog with a spinning image and an optional message taken from
 * the fragment arguments. onCreate reads the message, and the lazily built binding supplies the
 * view to onCreateView. onStart clears the dim flag. onViewCreated shows the message when it is
 * non-empty and starts the endless rotation.
 */
package app.remove.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import databinding.LoadingDialogBinding;



import ixvelio.app.remove.R;

public final class LoadingDialog extends DialogFragment {
    /**
     * An empty string means no message line is shown; onCreate replaces it from the dialog_title
     * argument.
     */
    public String message = "";
    /**
     * Lazy holder for the binding; it is built on the first getBinding call and kept for the
     * fragment's life.
     */
    public final Lazy bindingDelegate;

    public LoadingDialog() {
        // Inflates the dialog layout and binds its views on first use
        final class BindingInitializer extends Lambda implements Function0 {
            public BindingInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // missingId below names whichever of the two views fails to resolve, so the
                // exception identifies it.
                View view = LoadingDialog.this.getLayoutInflater().inflate(R.layout.loading_dialog, null, false);
                int missingId = R.id.vContent;
                TextView vContent = (TextView) ViewBindings.findChildViewById(view, R.id.vContent);
                if (vContent != null) {
                    missingId = R.id.vSpinner;
                    ImageView vSpinner = (ImageView) ViewBindings.findChildViewById(view, R.id.vSpinner);
                    if (vSpinner != null) {
                        return new LoadingDialogBinding((ConstraintLayout) view, vContent, vSpinner);
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        bindingDelegate = LazyKt.lazy(new BindingInitializer());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // style 1: no title
        setStyle(1, R.style.LoadingDialogStyle);
        Bundle arguments = getArguments();
        String fallback = "";
        String title;
        // With no arguments, title is null and message falls back to empty. With arguments that
        // lack dialog_title, getString returns the empty default. Either way, message is never
        // null.
        if (arguments != null) {
            title = arguments.getString("dialog_title", "");
        } else {
            title = null;
        }
        message = title != null ? title : fallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Non-cancelable, so back presses and outside touches do not dismiss it; only code can
        // close it.
        setCancelable(false);
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Done in onStart, once the dialog window exists, so the screen behind stays
                // undimmed while loading.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // vContent is only made VISIBLE here, so the layout's own visibility decides what shows
        // for an empty message.
        if (message.length() > 0) {
            getBinding().vContent.setText(message);
            getBinding().vContent.setVisibility(View.VISIBLE);
        }
        ImageView spinner = getBinding().vSpinner;
        // The pivot sits at half the image's own width and height, so it spins about its centre.
        // Each 360-degree turn takes 700 ms at a constant speed and repeats without end.
        RotateAnimation animation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(700L);
        spinner.startAnimation(animation);
    }

    public final LoadingDialogBinding getBinding() {
        return (LoadingDialogBinding) bindingDelegate.getValue();
    }
}
