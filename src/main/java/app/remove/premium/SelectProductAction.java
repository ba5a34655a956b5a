package app.remove.premium;

import app.model.BillingPlan;

import internal.Intrinsics;

import functions.ConnectResponseCallback;

import lambda.Lambda;

import core.Unit;

/**
 * Runs when a row is tapped. The order matters: store the selection, redraw every row, then notify
 * the owner.
 */
public final class SelectProductAction extends Lambda implements ConnectResponseCallback {
    public final SubscriptionAdapter adapter;

    public SelectProductAction(SubscriptionAdapter subscriptionAdapter) {
        super(1);
        this.adapter = subscriptionAdapter;
    }

    @Override // functions.ConnectResponseCallback
    public Object invoke(Object obj) {
        BillingPlan product = (BillingPlan) obj;
        Intrinsics.checkNotNullParameter(product, "product");
        this.adapter.selectedProduct = product;
        // A full redraw is needed because the previously selected row must also lose its
        // highlight.
        this.adapter.notifyDataSetChanged();
        // TRUE marks the selection as made by the user.
        this.adapter.onProductSelected.invoke(product, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
