package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/view_subscription_item.xml (one plan row of the premium screen). */
public final class ViewSubscriptionItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final ConstraintLayout subscriptionLayout;
    public final FrameLayout subscriptionPrice;
    public final TextView tvDescription;
    public final TextView tvDiscountPercent;
    public final TextView tvDiscountPrice;
    public final TextView tvFreeTrialDuration;
    public final TextView tvOriginalPrice;
    public final TextView tvPromoted;
    public final TextView tvSubscriptionName;
    public final TextView tvSubscriptionPrice;

    public ViewSubscriptionItemBinding(FrameLayout root, ConstraintLayout subscriptionLayout, FrameLayout subscriptionPrice, TextView tvDescription, TextView tvDiscountPercent, TextView tvDiscountPrice, TextView tvFreeTrialDuration, TextView tvOriginalPrice, TextView tvPromoted, TextView tvSubscriptionName, TextView tvSubscriptionPrice) {
        this.root = root;
        this.subscriptionLayout = subscriptionLayout;
        this.subscriptionPrice = subscriptionPrice;
        this.tvDescription = tvDescription;
        this.tvDiscountPercent = tvDiscountPercent;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvFreeTrialDuration = tvFreeTrialDuration;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPromoted = tvPromoted;
        this.tvSubscriptionName = tvSubscriptionName;
        this.tvSubscriptionPrice = tvSubscriptionPrice;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * No parentless overload; attachToParent true requires a non-null parent because addView is
     * called on it.
     */
    public static ViewSubscriptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_subscription_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Ten required views, looked up left to right from subscriptionLayout to tvSubscriptionPrice;
     * the first missing one throws with its name. subscriptionPrice is the FrameLayout container
     * and tvSubscriptionPrice the text inside it, so both ids must exist. A plan row that hides
     * discount or trial views must keep them in the layout, since none is optional here.
     */
    public static ViewSubscriptionItemBinding bind(View rootView) {
        return new ViewSubscriptionItemBinding((FrameLayout) rootView, find(rootView, R.id.subscriptionLayout), find(rootView, R.id.subscriptionPrice), find(rootView, R.id.tvDescription), find(rootView, R.id.tvDiscountPercent), find(rootView, R.id.tvDiscountPrice), find(rootView, R.id.tvFreeTrialDuration), find(rootView, R.id.tvOriginalPrice), find(rootView, R.id.tvPromoted), find(rootView, R.id.tvSubscriptionName), find(rootView, R.id.tvSubscriptionPrice));
    }

    /**
     * Type comes from the constructor parameter, so a mismatched widget fails with
     * ClassCastException rather than this message.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
