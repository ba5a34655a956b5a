/*
 * Shows a permission prompt as a dialog that the back key and outside taps cannot close, leaving
 * its two buttons as the only way out. The layout is inflated lazily on the first getBinding call,
 * and that single binding is shared by onCreateView and onViewCreated. The cancel button gets
 * PopupButtonClickListener kind 0, which logs an event and dismisses, and the settings button gets
 * ShortcutClickListener kind 0. Every dismissal then runs the optional onDismissed callback, which
 * callers assign before showing the dialog.
 */
package app.remove.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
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

import androidx.viewbinding.ViewBindings;

import databinding.PermissionDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.Unit;

import ixvelio.app.remove.R;

public final class PermissionDialogFragment extends DialogFragment {
    /**
     * Nullable; when set, it is invoked once per dismissal after the base class has handled the
     * dismiss.
     */
    public Function0<Unit> onDismissed;
    public Function0<Unit> onPositive;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Kotlin's lazy runs this block at most once, so the inflated view and its children are the
     * same objects each time getBinding is called.
     */
    public final Lazy bindingDelegate = LazyKt.lazy(() -> {
        // inflate the layout and bind its required child views
        View view = getLayoutInflater().inflate(R.layout.dialog_permission, null, false);
        // missingId is advanced before each lookup, so if a lookup returns null it names that
        // view, e.g. a missing tvPermission reports R.id.tvPermission.
        int missingId = R.id.imgPermission;
        ImageView imgPermission = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPermission);
        if (imgPermission != null) {
            missingId = R.id.tvPermission;
            TextView tvPermission = (TextView) ViewBindings.findChildViewById(view, R.id.tvPermission);
            if (tvPermission != null) {
                missingId = R.id.vCancel;
                LinearLayout vCancel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vCancel);
                if (vCancel != null) {
                    missingId = R.id.vGoSetting;
                    LinearLayout vGoSetting = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vGoSetting);
                    if (vGoSetting != null) {
                        return new PermissionDialogBinding((ConstraintLayout) view, imgPermission, tvPermission, vCancel, vGoSetting);
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, which makes the error message
        // point at the exact layout ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });

    @Override // androidx.fragment.app.DialogFragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog has no title bar and uses the
        // CenterDialog theme.
        setStyle(1, R.style.CenterDialog);
    }

    @Override // androidx.fragment.app.DialogFragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // getDialog can return null, and so can getWindow; the rounded background is applied only
        // when both exist.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // With cancelable off, back presses and outside touches do not dismiss the dialog.
        setCancelable(false);
        ConstraintLayout constraintLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Wired here rather than in onCreateView, so the listeners attach to the same lazily
        // created binding that was returned as the root view.
        getBinding().vCancel.setOnClickListener(new PopupButtonClickListener(this, 0));
        getBinding().vGoSetting.setOnClickListener(new ShortcutClickListener(this, 0));
    }

    public final PermissionDialogBinding getBinding() {
        return (PermissionDialogBinding) this.bindingDelegate.getValue();
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The base class is called first so DialogFragment finishes its own dismiss handling
        // before the caller's callback runs.
        super.onDismiss(dialog);
        Function0<Unit> callback = this.onDismissed;
        if (callback != null) {
            callback.invoke();
        }
    }
}
