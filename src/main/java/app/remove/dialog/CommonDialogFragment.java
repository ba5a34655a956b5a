/*
 * Shows a centered, non-cancelable dialog whose icon, title, content, text gravity and up to two
 * buttons come from public fields set by the caller. The view binding is inflated lazily on first
 * use and then reused. onCreateDialog sizes the window, onCreateView sets the rounded background
 * and returns the binding root, and onViewCreated copies the fields into the views once. Fields
 * changed after the view is created are therefore not shown. onDismiss runs the optional callback
 * after the framework's own dismiss handling.
 */
package app.remove.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import binding.CommonDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

import app.remove.listener.NavigationClickListener;
import app.remove.listener.TutorialClickListener;

import ixvelio.app.remove.R;

import app.util.MediaUtils;

public final class CommonDialogFragment extends DialogFragment {
    /**
     * Created in the constructor and evaluated on the first getBinding call, so every later call
     * returns the same inflated layout.
     */
    public final Lazy binding$delegate;
    /**
     * Optional; invoked from onDismiss each time the dialog is dismissed, and skipped when null.
     */
    public Function0<Unit> onDismissCallback;
    /**
     * A null primary action hides the primary button; a non-null one shows it even when its text
     * is empty.
     */
    public DialogAction primaryAction;
    public DialogAction secondaryAction;
    /**
     * Null hides the icon view; otherwise this drawable resource is set and the icon is shown.
     */
    public Integer iconRes = null;
    public String title = "";
    public CharSequence content = "";
    /**
     * Applied to both title and content.
     */
    public int textGravity = Gravity.CENTER;
    public static final int REQUEST_ID = 0;

    /**
     * Inflates dialog_common and looks up each required child in turn; the first missing one
     * breaks the chain and falls through to the exception.
     */
    final class BindingFactory extends Lambda<CommonDialogBinding> implements Function0<CommonDialogBinding> {
        BindingFactory() {
            super(0);
        }

        @Override
        public CommonDialogBinding invoke() {
            LayoutInflater inflater = CommonDialogFragment.this.getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_common, (ViewGroup) null, false);
            int i = R.id.ivIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.tvContent;
                TextView contentView = (TextView) ViewBindings.findChildViewById(view, i);
                if (contentView != null) {
                    i = R.id.tvTitle;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (titleView != null) {
                        i = R.id.vPrimary;
                        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                        if (primaryButton != null) {
                            i = R.id.vSecondary;
                            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                            if (secondaryButton != null) {
                                return new CommonDialogBinding((LinearLayout) view, imageView, contentView, titleView, primaryButton, secondaryButton);
                            }
                        }
                    }
                }
            }
            // i still holds the ID of the lookup that failed, so the exception names exactly that
            // view.
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public CommonDialogFragment() {
        this.binding$delegate = LazyKt.lazy(new BindingFactory());
    }

    public final CommonDialogBinding getBinding() {
        return (CommonDialogBinding) this.binding$delegate.getValue();
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Width is 80 percent of the screen width, so 1080 px gives 864 px; -2 is
            // WRAP_CONTENT, so the height follows the content.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8d), -2);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // getDialog() is null when the fragment is shown embedded rather than as a dialog, so the
        // background is only set when a window exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Back presses and outside touches no longer close it, so the dialog has to be closed by a
        // dismiss call.
        setCancelable(false);
        LinearLayout linearLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
        return linearLayout;
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The superclass handling runs first, and the callback runs after it.
        super.onDismiss(dialog);
        Function0<Unit> callback = this.onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView tvTitle = getBinding().tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        // An empty title hides the title view instead of leaving a blank gap.
        tvTitle.setVisibility(this.title.length() > 0 ? View.VISIBLE : View.GONE);
        getBinding().tvTitle.setText(this.title);
        getBinding().tvContent.setText(this.content);
        AppCompatButton vSecondary = getBinding().vSecondary;
        Intrinsics.checkNotNullExpressionValue(vSecondary, "binding.vSecondary");
        DialogAction dialogAction = this.secondaryAction;
        boolean showSecondary = false;
        // With no secondary action, showSecondary stays false and the button is hidden.
        if (dialogAction != null) {
            String text = dialogAction.getButtonText();
            // Hidden only when the secondary action has an empty text
            showSecondary = !MediaUtils.isTrue(text != null ? Boolean.valueOf(text.length() == 0) : null);
        }
        vSecondary.setVisibility(showSecondary ? View.VISIBLE : View.GONE);
        AppCompatButton vPrimary = getBinding().vPrimary;
        Intrinsics.checkNotNullExpressionValue(vPrimary, "binding.vPrimary");
        vPrimary.setVisibility(this.primaryAction != null ? View.VISIBLE : View.GONE);
        // Button text is read from the actions again here; a null action leaves null text on a
        // button that is already hidden.
        getBinding().vSecondary.setText(this.secondaryAction != null ? this.secondaryAction.getButtonText() : null);
        getBinding().vPrimary.setText(this.primaryAction != null ? this.primaryAction.getButtonText() : null);
        Integer num = this.iconRes;
        if (num != null) {
            getBinding().ivIcon.setImageResource(num.intValue());
        }
        ImageView ivIcon = getBinding().ivIcon;
        Intrinsics.checkNotNullExpressionValue(ivIcon, "binding.ivIcon");
        ivIcon.setVisibility(this.iconRes != null ? View.VISIBLE : View.GONE);
        getBinding().tvTitle.setGravity(this.textGravity);
        getBinding().tvContent.setGravity(this.textGravity);
        // Listeners are attached each time the view is created, with this fragment passed in as
        // their target.
        getBinding().vSecondary.setOnClickListener(new TutorialClickListener(this, 2));
        getBinding().vPrimary.setOnClickListener(new NavigationClickListener(this, 1));
    }
}
