/*
 * Shows a non-cancelable, untitled error dialog with one action view. The mode field picks the
 * message: the default 1 keeps the image and text defined in the error_popup layout, and 2
 * replaces them with the server error image and the unknown-error strings. mode is read in
 * onViewCreated, so it must be set before the view is created.
 */
package app.remove.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import binding.ErrorPopupBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import app.player.controls.ActionButtonClickListener;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;

import androidx.viewbinding.ViewBindings;

public final class ErrorPopupFragment extends DialogFragment {
    public final Lazy binding$delegate;
    /**
     * Only the value 2 changes the content; any other value leaves the layout's defaults.
     */
    public int mode = 1;
    public static final int REQUEST_ID = 0;

    /**
     * Inflates error_popup and finds each required child in order; the ID held in i when a lookup
     * fails is reported in the exception.
     */
    final class BindingFactory extends Lambda<ErrorPopupBinding> implements Function0<ErrorPopupBinding> {
        BindingFactory() {
            super(0);
        }

        @Override
        public ErrorPopupBinding invoke() {
            LayoutInflater inflater = ErrorPopupFragment.this.getLayoutInflater();
            View view = inflater.inflate(R.layout.error_popup, (ViewGroup) null, false);
            int i = R.id.imgMain;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.tvContent;
                TextView contentView = (TextView) ViewBindings.findChildViewById(view, i);
                if (contentView != null) {
                    i = R.id.tvTitle;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (titleView != null) {
                        i = R.id.vGoSetting;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            return new ErrorPopupBinding((ConstraintLayout) view, imageView, contentView, titleView, linearLayout);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public ErrorPopupFragment() {
        this.binding$delegate = LazyKt.lazy(new BindingFactory());
    }

    public final ErrorPopupBinding getBinding() {
        return (ErrorPopupBinding) this.binding$delegate.getValue();
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // getDialog() is null when not shown as a dialog, so the background is only set when a window
        // exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Back presses and outside touches do not close the popup.
        setCancelable(false);
        ConstraintLayout constraintLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The replacement strings are loaded from the fragment's resources at view creation, so
        // they follow the current locale.
        if (this.mode == 2) {
            getBinding().imgMain.setImageResource(R.drawable.ic_server_error);
            getBinding().tvTitle.setText(getString(R.string.popup_error_unknown_title));
            getBinding().tvContent.setText(getString(R.string.popup_error_unknown_body));
        }
        getBinding().vGoSetting.setOnClickListener(new ActionButtonClickListener(this, 2));
    }
}
