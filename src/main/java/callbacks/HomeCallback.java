package callbacks;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import io.reactivex.functions.Consumer;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Takes each native ad that Home's ad queue delivers and shows it in Home's ad slot.
 */
public final class HomeCallback implements Consumer<NativeAd> {
    public final HomeActivity activity;

    public HomeCallback(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Touches views, so ads must be delivered on the main thread, and activity.binding must
     * already be set.
     */
    @Override
    public void accept(NativeAd ad) {
        activity.binding.nativeAdView.bindAd(ad);
        // Shown only after bindAd, so the slot becomes visible already holding the new ad.
        activity.binding.nativeAdView.setVisibility(View.VISIBLE);
    }
}
