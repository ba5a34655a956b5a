/*
 * Shows an announcement dialog whose views are inflated lazily on the first call to getBinding,
 * then sized and styled in the lifecycle callbacks. onCreateView returns the inflated root, and
 * onStart widens the window to the screen width minus a margin on each side and makes its
 * background transparent. onViewCreated wires the close and primary buttons, clips the animation
 * view through an outline provider, and replaces the logo text in the message with an inline icon.
 * Cancelling the dialog runs onCancelCallback if one has been set.
 */
package app.remove.dialog;

import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import databinding.AnimeAnnouncementBinding;



import java.util.List;

import kotlin.text.StringsKt;

import app.remove.listener.EditorSheetClickListener;

import app.player.controls.ActionClickListener;

import ixvelio.app.remove.R;

public final class AnimeAnnouncementDialog extends DialogFragment {
    /**
     * Inflated once, on the first getValue; later calls reuse the same binding, so onCreateView
     * and onViewCreated see the same views.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInitializer());

    /**
     * Set by the caller and invoked from onCancel when present.
     */
    public Function0<Unit> onCancelCallback;

    public Function0<Unit> onDismissCallback;

    public static final int initialValue = 0;

    public AnimeAnnouncementDialog() {
    }

    // Inflates the dialog layout and binds its child views.
    private final class BindingInitializer extends Lambda implements Function0 {
        BindingInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            View view = AnimeAnnouncementDialog.this.getLayoutInflater().inflate(R.layout.anime_announcement_dialog, null, false);
            // missingId tracks the view about to be looked up, and each successful lookup advances
            // it to the next id, so a null lookup leaves it naming the first missing view.
            int missingId = R.id.arrow;
            ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow);
            if (arrow != null) {
                // The inflated root is passed twice to the binding, once as its root and once as
                // its layout view.
                ConstraintLayout layout = (ConstraintLayout) view;
                missingId = R.id.ibClose;
                ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ibClose);
                if (closeButton != null) {
                    missingId = R.id.layoutImage;
                    LottieAnimationView imageView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.layoutImage);
                    if (imageView != null) {
                        missingId = R.id.tvMessage;
                        TextView messageView = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                        if (messageView != null) {
                            missingId = R.id.vPrimary;
                            TextView primaryView = (TextView) ViewBindings.findChildViewById(view, R.id.vPrimary);
                            if (primaryView != null) {
                                return new AnimeAnnouncementBinding(layout, arrow, layout, closeButton, imageView,
                                        messageView, primaryView);
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; the message carries the resource name of
            // that id.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Cancelable, so cancelling the dialog reaches onCancel and the cancel callback.
        this.setCancelable(true);
        ConstraintLayout root = this.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        int margin = this.getResources().getDimensionPixelSize(R.dimen.margin_2);
        // Screen width minus one margin on each side; e.g. a 1080 px screen with a 32 px margin
        // gives 1016 px.
        int horizontalSpacing = this.getResources().getDisplayMetrics().widthPixels - 2 * margin;
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
                window.setLayout(horizontalSpacing, -2);
            }
        }

        Dialog currentDialog = this.getDialog();
        if (currentDialog != null) {
            Window currentWindow = currentDialog.getWindow();
            if (currentWindow != null) {
                View decorView = currentWindow.getDecorView();
                if (decorView != null) {
                    // 0 is fully transparent, so the layout's own background shows instead of the
                    // default window background.
                    decorView.setBackgroundColor(0);
                    return;
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.getBinding().closeButton.setOnClickListener(new ActionClickListener(this, 2));
        this.getBinding().primaryButton.setOnClickListener(new EditorSheetClickListener(this, 1));
        this.getBinding().imageView.setOutlineProvider(new ImageOutlineProvider(this));
        // Clipping to the outline makes the animation take whatever shape the provider supplies.
        this.getBinding().imageView.setClipToOutline(true);
        TextView messageView = this.getBinding().messageView;
        int lineHeight = this.getBinding().messageView.getLineHeight();
        String text = this.getResources().getString(R.string.popup_new_anime_subtitle_create_avatar);
        Intrinsics.checkNotNullExpressionValue(text, "getString(textRes)");
        String logo = this.getString(R.string.ai_logo);
        Intrinsics.checkNotNullExpressionValue(logo, "getString(R.string.ai_logo)");
        // Replace the logo text inside the message with the logo icon.
        List parts = StringsKt.split(text, new String[]{logo}, false, 0);
        // The first split piece is the text before the logo, so its length is where the logo
        // starts; e.g. for "Try AI now" with logo "AI" the parts are "Try " and " now", giving the
        // range 4 to 6. If the logo is absent, the range runs past the end, setSpan throws, and
        // the catch leaves the message as plain text.
        int startIndexOfTag = ((String) parts.get(0)).length();
        int endIndexOfTag = startIndexOfTag + logo.length();
        SpannableString spannable = new SpannableString(text);
        Context context = this.requireContext();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_ai);
        Intrinsics.checkNotNull(drawable);
        // A square one line height on each side, so the icon fits within a line of text.
        drawable.setBounds(0, 0, lineHeight, lineHeight);
        try {
            // Exclusive at both ends, so text typed at either edge is not covered.
            spannable.setSpan(new ImageSpan(drawable), startIndexOfTag, endIndexOfTag, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable e) {
            Object failure = ResultKt.createFailure(e);
        }

        messageView.setText(spannable);
    }

    /**
     * The first call triggers inflation through BindingInitializer.
     */
    public final AnimeAnnouncementBinding getBinding() {
        return (AnimeAnnouncementBinding) this.binding.getValue();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Function0<Unit> callback = this.onCancelCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
