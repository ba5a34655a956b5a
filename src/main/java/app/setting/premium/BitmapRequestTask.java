/*
 * Constructs a BaseViewModel from the four dependencies passed to it, then immediately calls the
 * inherited checkDiscount.
 */
package app.setting.premium;

import android.content.Context;

import app.network.ApiService;

import app.media3.SubscriptionRepository;

import app.media3.ImageUtils;

import app.dialogs.BaseViewModel;

public final class BitmapRequestTask extends BaseViewModel {
    public BitmapRequestTask(ImageUtils bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiService call) {
        super(bitmapHandler, subscriptionRepository, context, call);
        // Called only after super has received all dependencies, so checkDiscount sees a fully
        // constructed base.
        checkDiscount();
    }
}
