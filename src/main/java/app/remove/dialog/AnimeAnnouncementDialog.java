package app.remove.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.m_2;

import com.airbnb.lottie.LottieAnimationView;

import databinding.AnimeAnnouncementBinding;

import fa.q0_2;

import fb.xs0;

import java.util.List;

import oh.l_2;

import app.remove.listener.EditorSheetClickListener;

import clicks.DialogButtonClickListener;

import ixvelio.app.remove.R;

public final class AnimeAnnouncementDialog extends m_2 {
    /**
     * Inflated on first use of getBinding, not at construction.
     */
    public final ug.f_2 binding = xs0.b(new BindingInitializer());

    public fh.a_2<ug.m_2> onCancelCallback;

    public fh.a_2<ug.m_2> onDismissCallback;

    public static final int initialValue = 0;

    public AnimeAnnouncementDialog() {
    }

    // Inflates the dialog layout and binds its child views.
    private final class BindingInitializer extends gh.j_2 implements fh.a_2 {
        BindingInitializer() {
            super(0);
        }

        @Override
        public Object a() {
            // Each required child is looked up in order; missingId holds the last one tried so the
            // error can name it.
            View view = AnimeAnnouncementDialog.this.m().inflate(R.layout.anime_announcement_dialog, null, false);
            int missingId = R.id.arrow;
            ImageView arrow = (ImageView) b0.b_2.b(view, R.id.arrow);
            if (arrow != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                missingId = R.id.ibClose;
                ImageButton closeButton = (ImageButton) b0.b_2.b(view, R.id.ibClose);
                if (closeButton != null) {
                    missingId = R.id.layoutImage;
                    LottieAnimationView imageView = (LottieAnimationView) b0.b_2.b(view, R.id.layoutImage);
                    if (imageView != null) {
                        missingId = R.id.tvMessage;
                        TextView messageView = (TextView) b0.b_2.b(view, R.id.tvMessage);
                        if (messageView != null) {
                            missingId = R.id.vPrimary;
                            TextView primaryView = (TextView) b0.b_2.b(view, R.id.vPrimary);
                            if (primaryView != null) {
                                // The root layout is passed twice because it is both the binding
                                // root and a named view.
                                return new AnimeAnnouncementBinding(layout, arrow, layout, closeButton, imageView,
                                        messageView, primaryView);
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            // Any absent required child stops inflation with the resource name of that view.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public View I(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        q0_2.g(inflater, "inflater");
        // The dialog can be cancelled, so onCancel can run.
        this.j0(true);
        ConstraintLayout root = this.getBinding().root;
        q0_2.f(root, "binding.root");
        return root;
    }

    @Override
    public void R() {
        super.R();
        int margin = this.u().getDimensionPixelSize(R.dimen.margin_2);
        // The dialog takes the full screen width minus margin_2 on each side; for a 1080px screen
        // and a 32px margin, that is 1016px.
        int horizontalSpacing = this.u().getDisplayMetrics().widthPixels - 2 * margin;
        Dialog dialog = this.J0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -2 leaves the height to wrap the content.
                window.setLayout(horizontalSpacing, -2);
            }
        }

        Dialog currentDialog = this.J0;
        if (currentDialog != null) {
            Window currentWindow = currentDialog.getWindow();
            if (currentWindow != null) {
                View decorView = currentWindow.getDecorView();
                if (decorView != null) {
                    // A transparent window background lets the layout's own shape show.
                    decorView.setBackgroundColor(0);
                    return;
                }
            }
        }
    }

    @Override
    public void T(View view, Bundle savedInstanceState) {
        q0_2.g(view, "view");
        this.getBinding().closeButton.setOnClickListener(new DialogButtonClickListener(this, 2));
        this.getBinding().primaryButton.setOnClickListener(new EditorSheetClickListener(this, 1));
        this.getBinding().imageView.setOutlineProvider(new ImageOutlineProvider(this));
        // Clipping to the outline keeps the animation inside the shape given by the outline
        // provider.
        this.getBinding().imageView.setClipToOutline(true);
        TextView messageView = this.getBinding().messageView;
        int lineHeight = this.getBinding().messageView.getLineHeight();
        String text = this.u().getString(R.string.popup_new_anime_subtitle_create_avatar);
        q0_2.f(text, "getString(textRes)");
        String logo = this.v(R.string.ai_logo);
        q0_2.f(logo, "getString(R.string.ai_logo)");
        // Replace the logo text inside the message with the logo icon.
        List parts = l_2.P(text, new String[]{logo}, false, 0, 6);
        int startIndexOfTag = ((String) parts.get(0)).length();
        int endIndexOfTag = startIndexOfTag + logo.length();
        SpannableString spannable = new SpannableString(text);
        Context context = this.Y();
        Object lock = d0.a_2.a;
        Drawable drawable = d0.a_2.c_2.b(context, R.drawable.ic_ai);
        q0_2.e(drawable);
        // The icon is sized to one text line so it sits in line with the words.
        drawable.setBounds(0, 0, lineHeight, lineHeight);
        // If the logo text is absent the span range can be invalid; the failure is caught and the
        // message shows as plain text.
        try {
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not covered.
            spannable.setSpan(new ImageSpan(drawable), startIndexOfTag, endIndexOfTag, 33);
        } catch (Throwable e) {
            Object failure = v5.a_2.k(e);
        }

        messageView.setText(spannable);
    }

    public final AnimeAnnouncementBinding getBinding() {
        return (AnimeAnnouncementBinding) this.binding.getValue();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        q0_2.g(dialog, "dialog");
        fh.a_2<ug.m_2> callback = this.onCancelCallback;
        if (callback != null) {
            callback.a();
        }
    }
}
