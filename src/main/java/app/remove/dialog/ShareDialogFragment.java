/*
 * Shows a centered share prompt and logs an analytics event each time the fragment is created. Its
 * layout is inflated lazily by the inner factory on the first getBinding call, and that binding is
 * reused after that. onCreate sets the style and logs the launch, onCreateView applies the rounded
 * background, and onViewCreated wires close and share to listener classes. It also hides the exit
 * row while still giving it a handler. Inflation fails with an error naming the first required
 * view that is missing from the layout.
 */
package app.remove.dialog;

import android.app.Dialog;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.remove.listener.ActionClickListener;
import app.remove.listener.MultiActionClickListener;
import app.remove.listener.ToolbarClickListener;
import databinding.DialogShareBinding;
import ixvelio.app.remove.R;

public final class ShareDialogFragment extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Built on first access through ShareBindingFactory, which needs the fragment's layout
     * inflater and so must not be touched before the fragment is attached.
     */
    public final Lazy binding = LazyKt.lazy(new ShareBindingFactory());

    public Function0<Unit> onCancelListener;

    public final DialogShareBinding getBinding() {
        return (DialogShareBinding) binding.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the no-title CenterDialog style is in place before the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog);

        Bundle params = new Bundle();
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        // Logged with an empty bundle; since onCreate runs again when the fragment is recreated,
        // the event can fire more than once for one share prompt.
        analytics.logEvent("POPUP_SHARE_APP_LAUNCH", params);
    }

    @Override
    public @NonNull View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // getDialog can be null when the fragment is not shown as a dialog, so the background is
        // only applied when a window exists.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
        }

        // This first getBinding call is where the share layout is actually inflated.
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Close and share each go to a different listener class with type 1; each class decides
        // what its type does.
        getBinding().btnClose.setOnClickListener(new ActionClickListener(this, 1));
        getBinding().btnShare.setOnClickListener(new ToolbarClickListener(this, 1));
        // The exit row is hidden yet still gets a handler, so showing it again later needs no
        // extra wiring.
        getBinding().btnExit.setVisibility(View.GONE);
        getBinding().btnExit.setOnClickListener(new MultiActionClickListener(this, 2));
    }

    // Inflates the share layout and binds its views, failing when a required view is missing
    private final class ShareBindingFactory extends Lambda<DialogShareBinding>
            implements Function0<DialogShareBinding> {

        ShareBindingFactory() {
            // The 0 marks invoke as taking no arguments.
            super(0);
        }

        @Override
        public DialogShareBinding invoke() {
            // Inflated without a parent; the dialog window supplies the container when the root is
            // returned from onCreateView.
            View view = ShareDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_share, null, false);
            // id always holds the view being looked up next, so a failed lookup leaves the missing
            // view's id for the error message.
            int id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(view, R.id.btnClose);
            if (btnClose != null) {
                id = R.id.btnExit;
                LinearLayout btnExit = ViewBindings.findChildViewById(view, R.id.btnExit);
                if (btnExit != null) {
                    id = R.id.btnShare;
                    LinearLayout btnShare = ViewBindings.findChildViewById(view, R.id.btnShare);
                    if (btnShare != null) {
                        id = R.id.ivShareImage;
                        ImageView ivShareImage = ViewBindings.findChildViewById(view, R.id.ivShareImage);
                        if (ivShareImage != null) {
                            id = R.id.tvCancel;
                            TextView tvCancel = ViewBindings.findChildViewById(view, R.id.tvCancel);
                            if (tvCancel != null) {
                                id = R.id.tvConfirm;
                                TextView tvConfirm = ViewBindings.findChildViewById(view, R.id.tvConfirm);
                                if (tvConfirm != null) {
                                    id = R.id.tvShareBody;
                                    TextView tvShareBody = ViewBindings.findChildViewById(view, R.id.tvShareBody);
                                    if (tvShareBody != null) {
                                        id = R.id.tvShareTitle;
                                        TextView tvShareTitle = ViewBindings.findChildViewById(view, R.id.tvShareTitle);
                                        if (tvShareTitle != null) {
                                            // Reached only when all eight views exist; the root
                                            // must be a ConstraintLayout or this cast throws.
                                            return new DialogShareBinding((ConstraintLayout) view, btnClose, btnExit,
                                                    btnShare, ivShareImage, tvCancel, tvConfirm, tvShareBody,
                                                    tvShareTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Looks up the resource name for the missing view's id so the exception names that
            // view.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
