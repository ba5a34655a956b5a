/*
 * Handles a tap on a plan row. It stores the plan as the adapter's selection, rebinds every row so
 * the highlight moves, then reports the plan to the adapter's owner.
 */
package app.remove.premium;

import app.model.BillingPlan;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SelectProductAction extends Lambda implements Function1 {
    public final SubscriptionAdapter adapter;

    public SelectProductAction(SubscriptionAdapter subscriptionAdapter) {
        super(1);
        this.adapter = subscriptionAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        BillingPlan product = (BillingPlan) obj;
        Intrinsics.checkNotNullParameter(product, "product");
        this.adapter.selectedProduct = product;
        this.adapter.notifyDataSetChanged();
        // TRUE marks the choice as made by the user; setProducts passes FALSE for its automatic
        // preselection.
        this.adapter.onProductSelected.invoke(product, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
