package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import ixvelio.app.remove.R;

/** View binding of res/layout/premium_purchase.xml (the premium plan screen). */
public final class PremiumPurchaseBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ViewPager2 backdropPager;
    public final LinearLayout backdropSliderIndicator;
    public final Button btnManageSubscription;
    public final Button btnSubscribe;
    public final Group groupPlan;
    public final Group groupPurchased;
    public final ImageButton ibClose;
    public final RecyclerView rvSubscription;
    public final NestedScrollView scrollView;
    public final TextView tvCurrentSubscription;
    public final TextView tvNextBillingDate;
    public final TextView tvPurchaseGuideline;
    public final TextView tvRestorePurchase;
    public final TextView tvTermAndPolicy;
    public final TextView tvUnlockedProMessage;

    /**
     * No null checks here; bind is the path that guarantees all fifteen views exist.
     */
    public PremiumPurchaseBinding(ConstraintLayout root, ViewPager2 backdropPager, LinearLayout backdropSliderIndicator, Button btnManageSubscription, Button btnSubscribe, Group groupPlan, Group groupPurchased, ImageButton ibClose, RecyclerView rvSubscription, NestedScrollView scrollView, TextView tvCurrentSubscription, TextView tvNextBillingDate, TextView tvPurchaseGuideline, TextView tvRestorePurchase, TextView tvTermAndPolicy, TextView tvUnlockedProMessage) {
        this.root = root;
        this.backdropPager = backdropPager;
        this.backdropSliderIndicator = backdropSliderIndicator;
        this.btnManageSubscription = btnManageSubscription;
        this.btnSubscribe = btnSubscribe;
        this.groupPlan = groupPlan;
        this.groupPurchased = groupPurchased;
        this.ibClose = ibClose;
        this.rvSubscription = rvSubscription;
        this.scrollView = scrollView;
        this.tvCurrentSubscription = tvCurrentSubscription;
        this.tvNextBillingDate = tvNextBillingDate;
        this.tvPurchaseGuideline = tvPurchaseGuideline;
        this.tvRestorePurchase = tvRestorePurchase;
        this.tvTermAndPolicy = tvTermAndPolicy;
        this.tvUnlockedProMessage = tvUnlockedProMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PremiumPurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the view itself only when asked. A true flag with a
     * null parent throws NullPointerException.
     */
    public static PremiumPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.premium_purchase, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Java evaluates arguments left to right. The root cast runs first, so a wrong root type fails
     * before any lookup. The lookups then run in constructor order, and the first missing id
     * throws.
     */
    public static PremiumPurchaseBinding bind(View rootView) {
        // Each find call takes its view type from the matching constructor parameter. A view of
        // the wrong class fails with ClassCastException here.
        return new PremiumPurchaseBinding((ConstraintLayout) rootView, find(rootView, R.id.backdropPager), find(rootView, R.id.backdropSliderIndicator), find(rootView, R.id.btnManageSubscription), find(rootView, R.id.btnSubscribe), find(rootView, R.id.groupPlan), find(rootView, R.id.groupPurchased), find(rootView, R.id.ibClose), find(rootView, R.id.rvSubscription), find(rootView, R.id.scrollView), find(rootView, R.id.tvCurrentSubscription), find(rootView, R.id.tvNextBillingDate), find(rootView, R.id.tvPurchaseGuideline), find(rootView, R.id.tvRestorePurchase), find(rootView, R.id.tvTermAndPolicy), find(rootView, R.id.tvUnlockedProMessage));
    }

    /**
     * Unchecked generic lookup: the cast to T happens at the call site. A missing id throws
     * NullPointerException naming the resource.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
