package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.ProgressView;

/** View binding of R.layout.activity_splash_screen. */
public final class ActivitySplashScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imvCopyright;
    public final ProgressView loadingProgress;
    public final LinearLayout vAppName;

    public ActivitySplashScreenBinding(ConstraintLayout root, ImageView imvCopyright, ProgressView loadingProgress, LinearLayout vAppName) {
        this.root = root;
        this.imvCopyright = imvCopyright;
        this.loadingProgress = loadingProgress;
        this.vAppName = vAppName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the layout root itself is returned. It is added by
        // hand when asked, and bind always gets the layout root.
        View view = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ActivitySplashScreenBinding bind(View view) {
        // id always holds the view being looked up. On a miss, the error names the first missing
        // view in this order.
        int id = R.id.imvCopyright;
        ImageView imvCopyright = ViewBindings.findChildViewById(view, id);
        if (imvCopyright != null) {
            id = R.id.loading_progress;
            ProgressView loadingProgress = ViewBindings.findChildViewById(view, id);
            if (loadingProgress != null) {
                id = R.id.vAppName;
                LinearLayout vAppName = ViewBindings.findChildViewById(view, id);
                if (vAppName != null) {
                    // The cast requires the layout's root to be a ConstraintLayout. Any other view
                    // throws ClassCastException.
                    return new ActivitySplashScreenBinding((ConstraintLayout) view, imvCopyright, loadingProgress, vAppName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
