package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/snack_message_view.xml. */
public final class SnackMessageBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatImageView tsbIcon;
    public final TextView tsbMessage;
    public final AppCompatImageButton tsbPrimaryAction;
    /**
     * A CardView found by id inside root; it is a separate view from the FrameLayout root.
     */
    public final CardView tsbRoot;

    public SnackMessageBinding(FrameLayout root, AppCompatImageView tsbIcon, TextView tsbMessage, AppCompatImageButton tsbPrimaryAction, CardView tsbRoot) {
        this.root = root;
        this.tsbIcon = tsbIcon;
        this.tsbMessage = tsbMessage;
        this.tsbPrimaryAction = tsbPrimaryAction;
        this.tsbRoot = tsbRoot;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static SnackMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so parent only supplies layout params, then adds the view itself
     * only when asked. A true flag with a null parent throws NullPointerException.
     */
    public static SnackMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.snack_message_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SnackMessageBinding bind(View rootView) {
        // Lookups run in field order and stop at the first null. id always holds the latest id, so
        // the exception below names the missing view.
        int id = R.id.tsbIcon;
        AppCompatImageView tsbIcon = ViewBindings.findChildViewById(rootView, id);
        if (tsbIcon != null) {
            id = R.id.tsbMessage;
            TextView tsbMessage = ViewBindings.findChildViewById(rootView, id);
            if (tsbMessage != null) {
                id = R.id.tsbPrimaryAction;
                AppCompatImageButton tsbPrimaryAction = ViewBindings.findChildViewById(rootView, id);
                if (tsbPrimaryAction != null) {
                    id = R.id.tsbRoot;
                    CardView tsbRoot = ViewBindings.findChildViewById(rootView, id);
                    if (tsbRoot != null) {
                        // The root cast comes after all four children are found. A root that is
                        // not a FrameLayout fails with ClassCastException.
                        return new SnackMessageBinding((FrameLayout) rootView, tsbIcon, tsbMessage, tsbPrimaryAction, tsbRoot);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
