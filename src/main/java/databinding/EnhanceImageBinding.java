package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BeforeAfterImageSlider;

/** View binding of res/layout/activity_enhance_image.xml (also imported as binding./bindings.EnhanceImageBinding). */
public final class EnhanceImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout blockView;
    public final TextView btnModel1;
    public final TextView btnModel2;
    public final TextView btnModel3;
    public final Button btnRetry;
    public final TextView btnZoom2x;
    public final TextView btnZoom4x;
    public final TextView confirmButton;
    public final LinearLayout headerView;
    public final ImageButton ibBack;
    public final EpoxyRecyclerView rvFaces;
    public final LinearLayout subHeaderView;
    /**
     * A ViewStub removes itself from its parent when inflated, so this field keeps pointing at the
     * stub. The tutorial's own views go through EnhanceTutorialBinding.
     */
    public final ViewStub tutorialStub;
    public final TextView tvProgress;
    public final BeforeAfterImageSlider vSnapPad;
    public final TextView vUnlockPro;

    public EnhanceImageBinding(ConstraintLayout root, LinearLayout blockView, TextView btnModel1, TextView btnModel2, TextView btnModel3, Button btnRetry, TextView btnZoom2x, TextView btnZoom4x, TextView confirmButton, LinearLayout headerView, ImageButton ibBack, EpoxyRecyclerView rvFaces, LinearLayout subHeaderView, ViewStub tutorialStub, TextView tvProgress, BeforeAfterImageSlider vSnapPad, TextView vUnlockPro) {
        this.root = root;
        this.blockView = blockView;
        this.btnModel1 = btnModel1;
        this.btnModel2 = btnModel2;
        this.btnModel3 = btnModel3;
        this.btnRetry = btnRetry;
        this.btnZoom2x = btnZoom2x;
        this.btnZoom4x = btnZoom4x;
        this.confirmButton = confirmButton;
        this.headerView = headerView;
        this.ibBack = ibBack;
        this.rvFaces = rvFaces;
        this.subHeaderView = subHeaderView;
        this.tutorialStub = tutorialStub;
        this.tvProgress = tvProgress;
        this.vSnapPad = vSnapPad;
        this.vUnlockPro = vUnlockPro;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the root gets no parent-derived layout params and stays detached.
     */
    public static EnhanceImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EnhanceImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root. parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_enhance_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Java evaluates arguments left to right, so a failure names the first missing view in
     * constructor order, starting with blockView. A view found with the wrong type fails with
     * ClassCastException instead.
     */
    public static EnhanceImageBinding bind(View rootView) {
        return new EnhanceImageBinding((ConstraintLayout) rootView,
                find(rootView, R.id.blockView), find(rootView, R.id.btnModel1), find(rootView, R.id.btnModel2),
                find(rootView, R.id.btnModel3), find(rootView, R.id.btnRetry), find(rootView, R.id.btnZoom2x),
                find(rootView, R.id.btnZoom4x), find(rootView, R.id.confirmButton), find(rootView, R.id.headerView),
                find(rootView, R.id.ibBack), find(rootView, R.id.rvFaces), find(rootView, R.id.subHeaderView),
                find(rootView, R.id.tutorialStub), find(rootView, R.id.tvProgress), find(rootView, R.id.vSnapPad),
                find(rootView, R.id.vUnlockPro));
    }

    /**
     * T is inferred from the constructor parameter each call feeds, so there is no explicit cast
     * at the call site. The result is never null.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
