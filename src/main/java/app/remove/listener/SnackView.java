/*
 * A banner view that inflates the snack message layout into itself and binds its icon, message,
 * close button and card. After construction, callers style it through setters. The close button
 * forwards clicks to a ClickHandler of kind 0, which runs the given callback.
 */
package app.remove.listener;

import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import databinding.SnackMessageBinding;


import ixvelio.app.remove.R;

public final class SnackView extends LinearLayout {
    public SnackMessageBinding binding;

    public SnackView(Context context) {
        super(context);
        // Inflated without attaching, then added by addView, so the layout's root becomes this
        // view's single child.
        View view = LayoutInflater.from(context).inflate(R.layout.snack_message_view, this, false);
        addView(view);
        // id always holds the view currently being looked up, so if one is missing the exception
        // names that exact view. For example, a missing message view leaves id at tsbMessage.
        int id = R.id.tsbIcon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tsbIcon);
        if (icon != null) {
            id = R.id.tsbMessage;
            TextView message = (TextView) ViewBindings.findChildViewById(view, R.id.tsbMessage);
            if (message != null) {
                id = R.id.tsbPrimaryAction;
                AppCompatImageButton primaryAction = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.tsbPrimaryAction);
                if (primaryAction != null) {
                    id = R.id.tsbRoot;
                    CardView root = (CardView) ViewBindings.findChildViewById(view, R.id.tsbRoot);
                    if (root != null) {
                        // The inflated root must be a FrameLayout, or this cast throws.
                        binding = new SnackMessageBinding((FrameLayout) view, icon, message, primaryAction, root);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Takes a drawable resource id, not a Drawable.
     */
    public final void setIcon(int iconResId) {
        binding.tsbIcon.setImageResource(iconResId);
    }

    /**
     * Takes a color resource id, which is resolved against this view's context before being
     * applied to the card.
     */
    public final void setColor(int colorResId) {
        CardView root = binding.tsbRoot;
        Context context = getContext();
        // Touches ContextCompat so that its static state is initialized.
        root.setCardBackgroundColor(ContextCompat.getColor(context, colorResId));
    }

    public final void setMessage(CharSequence message) {
        Intrinsics.checkNotNullParameter(message, "message");
        binding.tsbMessage.setText(message);
    }

    public final void setOnClosePressedListener(Function0<Unit> onClose) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        // Each call replaces the previous close listener.
        binding.tsbPrimaryAction.setOnClickListener(new ClickHandler(onClose, 0));
    }
}
