package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.NativeAdView;

/** View binding of res/layout/activity_effect_selection.xml. */
public final class ActivityEffectSelectionBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView imgBack;
    public final TextView title;
    public final EpoxyRecyclerView categoryList;
    public final ViewPager2 viewPager;
    public final NativeAdView nativeAdView;
    public final ViewStub tutorialStub;

    public ActivityEffectSelectionBinding(FrameLayout root, TextView imgBack, TextView title, EpoxyRecyclerView categoryList, ViewPager2 viewPager, NativeAdView nativeAdView, ViewStub tutorialStub) {
        this.root = root;
        this.imgBack = imgBack;
        this.title = title;
        this.categoryList = categoryList;
        this.viewPager = viewPager;
        this.nativeAdView = nativeAdView;
        this.tutorialStub = tutorialStub;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityEffectSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated without attaching so parent only shapes layout params; a null parent with
     * attachToParent true throws at addView.
     */
    public static ActivityEffectSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_effect_selection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each find throws at once, so lookups run in declaration order and the first missing view is
     * the one reported.
     */
    public static ActivityEffectSelectionBinding bind(View rootView) {
        TextView imgBack = find(rootView, R.id.imgBack);
        TextView title = find(rootView, R.id.title);
        EpoxyRecyclerView categoryList = find(rootView, R.id.categoryList);
        ViewPager2 viewPager = find(rootView, R.id.viewPager);
        NativeAdView nativeAdView = find(rootView, R.id.nativeAdView);
        // The stub is looked up by its own id, so bind must run before it is inflated; an inflated
        // ViewStub removes itself from the hierarchy.
        ViewStub tutorialStub = find(rootView, R.id.tutorialStub);
        return new ActivityEffectSelectionBinding((FrameLayout) rootView, imgBack, title, categoryList, viewPager, nativeAdView, tutorialStub);
    }

    /**
     * T is inferred from the assignment, so a view of the wrong type surfaces as
     * ClassCastException at the caller, not here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
