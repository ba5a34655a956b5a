/*
 * Click listener that hands the billing plan it was built with to a one-argument callback, so each
 * row reports its own plan when tapped.
 */
package app.remove.premium;

import android.view.View;

import app.model.BillingPlan;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ProductClickListener implements View.OnClickListener {
    public final Function1 onSelected;
    public final BillingPlan product;

    public ProductClickListener(Function1 connectResponseCallback, BillingPlan billingPlan) {
        this.onSelected = connectResponseCallback;
        this.product = billingPlan;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 onSelected = this.onSelected;
        BillingPlan product = this.product;
        // Throws if either field was null at construction; otherwise the click only forwards the
        // plan.
        Intrinsics.checkNotNullParameter(onSelected, "$onSelected");
        Intrinsics.checkNotNullParameter(product, "$product");
        onSelected.invoke(product);
    }
}
