/*
 * Shows a centered announcement dialog with before and after images, a thumbnail, a message, a
 * close button and a primary button. Its layout is inflated lazily by the inner factory the first
 * time getBinding is called, and the same binding is reused after that. onCreate sets the style,
 * onCreateDialog sizes the window to 80% of the screen width, onCreateView applies the rounded
 * background, and onViewCreated attaches the click handlers. When the user cancels the dialog, an
 * optional callback supplied by the host is run.
 */
package app.remove.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.remove.listener.MultiActionClickListener;
import app.remove.listener.TutorialClickListener;
import databinding.EnhanceImageAnnouncementDialogBinding;
import ixvelio.app.remove.R;

public final class AnnouncementDialogFragment extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Inflation happens on the first getBinding call, not at construction, because the layout
     * inflater is only usable once the fragment is attached.
     */
    public final Lazy binding = LazyKt.lazy(new AnnouncementBindingFactory());

    /**
     * Set by the host before showing; left null, a cancel only closes the dialog.
     */
    public Function0<Unit> onCancelListener;

    public Function0<Unit> onDismissListener;

    public final EnhanceImageAnnouncementDialogBinding getBinding() {
        return (EnhanceImageAnnouncementDialogBinding) binding.getValue();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog from the base class carries the style set in onCreate.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Set custom dialog width
        Window window = dialog.getWindow();
        if (window != null) {
            // Width is 80% of the display width in pixels, truncated; on a 1080 px wide screen
            // that is (int) 864.0 = 864 px, while the height wraps the content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the no-title style and the
        // CenterDialog theme to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Override
    public @NonNull View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so the background is only
        // set when a window exists.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
        }
        // Cancelable means back or an outside touch cancels the dialog, which is what routes into
        // onCancel below.
        setCancelable(true);
        // Returning the lazily created root makes this the first point where the layout is
        // inflated.
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both listeners get this fragment as target with type 1; what the type selects is decided
        // inside those listener classes.
        getBinding().ibClose.setOnClickListener(new MultiActionClickListener(this, 1));
        getBinding().ivAfter.setOnClickListener(new TutorialClickListener(this, 1));
    }

    @Override
    public void onCancel(@NonNull final DialogInterface dialog) {
        // Only the cancel path invokes the callback; a dismissal by code does not pass through
        // here.
        if (onCancelListener != null)
            onCancelListener.invoke();
    }

    // Inflates the dialog layout and binds its views, failing when a required view is missing
    private final class AnnouncementBindingFactory extends Lambda<EnhanceImageAnnouncementDialogBinding>
            implements Function0<EnhanceImageAnnouncementDialogBinding> {

        /**
         * The 0 tells the Kotlin lambda base class that invoke takes no arguments.
         */
        AnnouncementBindingFactory() {
            super(0);
        }

        @Override
        public EnhanceImageAnnouncementDialogBinding invoke() {
            // Inflated without a parent, so the root's layout parameters come from the dialog
            // window rather than a container.
            View view = AnnouncementDialogFragment.this.getLayoutInflater()
                    .inflate(R.layout.enhance_image_announcement_dialog, null, false);
            // id is updated before each lookup so that, on failure, it names the first view that
            // was not found.
            int id = R.id.ibClose;
            ImageButton ibClose = ViewBindings.findChildViewById(view, R.id.ibClose);
            if (ibClose != null) {
                id = R.id.ivAfter;
                ImageView ivAfter = ViewBindings.findChildViewById(view, R.id.ivAfter);
                if (ivAfter != null) {
                    id = R.id.ivBefore;
                    ImageView ivBefore = ViewBindings.findChildViewById(view, R.id.ivBefore);
                    if (ivBefore != null) {
                        id = R.id.ivThumb;
                        ImageView ivThumb = ViewBindings.findChildViewById(view, R.id.ivThumb);
                        if (ivThumb != null) {
                            id = R.id.layoutImage;
                            LinearLayout layoutImage = ViewBindings.findChildViewById(view, R.id.layoutImage);
                            if (layoutImage != null) {
                                id = R.id.tvMessage;
                                TextView tvMessage = ViewBindings.findChildViewById(view, R.id.tvMessage);
                                if (tvMessage != null) {
                                    id = R.id.vPrimary;
                                    AppCompatButton vPrimary = ViewBindings.findChildViewById(view, R.id.vPrimary);
                                    if (vPrimary != null) {
                                        // All seven child views were found, so the root is cast to
                                        // ConstraintLayout and wrapped together with them.
                                        return new EnhanceImageAnnouncementDialogBinding((ConstraintLayout) view,
                                                ibClose, ivAfter, ivBefore, ivThumb, layoutImage, tvMessage, vPrimary);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Turns the numeric id of the missing view into its resource name for the error
            // message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

}
