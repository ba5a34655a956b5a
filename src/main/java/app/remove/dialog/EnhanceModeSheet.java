/*
 * Shows a bottom sheet that previews an image and offers a free option, a pro option and a close
 * button. The image Uri must be passed in the arguments under IMAGE_URI; without it, onViewCreated
 * throws IllegalArgumentException. The optional IS_SAMPLE flag and the Uri are handed to the free
 * option's listener. The layout is inflated lazily through the binding delegate and returned from
 * onCreateView, and onViewCreated expands the sheet and wires it up.
 */
package app.remove.dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.EnhanceModeBinding;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import coil.request.ImageRequest;

import coil.Coil;

import coil.ImageLoader;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;

import app.util.MediaUtils;

import androidx.viewbinding.ViewBindings;

public final class EnhanceModeSheet extends BottomSheetDialogFragment {
    /**
     * Lazily inflated on the first getBinding call and reused afterward.
     */
    public final Lazy binding$delegate;
    public static final int REQUEST_ID = 0;

    /**
     * Inflates the enhance mode layout and checks each required child in order; i records the
     * current ID, so a failure names the missing view.
     */
    final class BindingFactory extends Lambda<EnhanceModeBinding> implements Function0<EnhanceModeBinding> {
        BindingFactory() {
            super(0);
        }

        @Override
        public EnhanceModeBinding invoke() {
            LayoutInflater inflater = EnhanceModeSheet.this.getLayoutInflater();
            View view = inflater.inflate(R.layout.action_select_enhance_mode_dialog, (ViewGroup) null, false);
            int i = R.id.ibClose;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
            if (imageButton != null) {
                i = R.id.ivSelectedImage;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    i = R.id.layoutFree;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.layoutPro;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout != null) {
                            i = R.id.tvProSubtitle;
                            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (subtitleView != null) {
                                i = R.id.tvProTitle;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (titleView != null) {
                                    return new EnhanceModeBinding((ScrollView) view, imageButton, appCompatImageView, linearLayout, constraintLayout, subtitleView, titleView);
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public EnhanceModeSheet() {
        this.binding$delegate = LazyKt.lazy(new BindingFactory());
    }

    public final EnhanceModeBinding getBinding() {
        return (EnhanceModeBinding) this.binding$delegate.getValue();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a BottomSheetDialog with the ActionSheetStyle theme in place of a plain dialog,
        // which gives onViewCreated a behavior to expand.
        return new BottomSheetDialog(requireContext(), R.style.ActionSheetStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ScrollView scrollView = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(scrollView, "binding.root");
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = null;
        // If the dialog is absent or not a bottom sheet, the behavior stays null and the expand
        // step is skipped.
        BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        if (bottomSheetDialog != null) {
            bottomSheetBehavior = bottomSheetDialog.getBehavior();
        }
        if (bottomSheetBehavior != null) {
            // Opens the sheet fully instead of at its peek height.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        Bundle bundle = getArguments();
        // Missing arguments and a missing key both give null here.
        Uri uri = bundle != null ? (Uri) bundle.getParcelable("IMAGE_URI") : null;
        if (uri == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        Bundle bundle2 = getArguments();
        // Bundle.getBoolean returns false for an absent key, so a sheet opened without IS_SAMPLE
        // is treated as not a sample.
        boolean isSample = MediaUtils.isTrue(bundle2 != null ? Boolean.valueOf(bundle2.getBoolean("IS_SAMPLE")) : null);
        AppCompatImageView ivSelectedImage = getBinding().ivSelectedImage;
        Intrinsics.checkNotNullExpressionValue(ivSelectedImage, "binding.ivSelectedImage");
        // Coil loads the image asynchronously into ivSelectedImage, so enqueue returns before the
        // image appears.
        ImageLoader imageEngine = Coil.imageLoader(ivSelectedImage.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(ivSelectedImage.getContext());
        builder.data(uri);
        builder.target(ivSelectedImage);
        imageEngine.enqueue(builder.build());
        // The free option's listener receives the validated Uri and the sample flag captured here.
        getBinding().layoutFree.setOnClickListener(new ImagePickerClickListener(this, uri, isSample));
        getBinding().layoutPro.setOnClickListener(new ScreenActionClickListener(this, 0));
        getBinding().ibClose.setOnClickListener(new ActionClickListener3(this, 0));
    }
}
