/*
 * Receives the result of a single runtime permission request. On grant, it opens the picker or
 * screen chosen by the action code it was built with. Denial shows a settings dialog only when the
 * denial is permanent, and when a rationale would be due the request simply continues without one.
 */
package app.home.listeners;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.media3.RemoteConfigRepository;

import ixvelio.app.remove.data.InterstitialAdsConfig;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

import app.util.MediaUtils;

public final class HomePermissionListener implements PermissionListener {

    public final HomeActivity activity;

    /**
     * Tool code from 1 to 4; onPermissionGranted maps each value to a screen.
     */
    public final int action;

    public HomePermissionListener(int action, HomeActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        boolean permanentlyDenied = false;
        // A null response counts as not permanently denied, so no dialog appears.
        if (response != null) {
            permanentlyDenied = response.isPermanentlyDenied();
        }

        if (permanentlyDenied) {
            HomeActivity.showPermissionDialog(this.activity);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        if (token != null) {
            // Continuing the token lets the permission prompt proceed instead of leaving the
            // request pending.
            token.continuePermissionRequest();
        }

    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // Subtracting 1 sends codes 1 to 4 to cases 0 to 3: 1 opens the remove picker, 2 the
        // enhance picker, 3 the restyle picker and 4 the effect selection screen. Any other code
        // does nothing.
        switch (this.action - 1) {
            case 1:
                this.activity.getViewModel();
                InterstitialAdsConfig config = RemoteConfigRepository.INSTANCE.getInterstitialAdsConfig();
                // When no config is available, null is passed to isTrue in place of the enable
                // flag.
                if (MediaUtils.isTrue(config != null ? config.getEnable() : null)) {
                    AdsService service = AdsService.instance;
                    // Each interstitial slot is loaded only while it is empty, so an ad that is
                    // already loaded is not replaced before the enhance picker opens.
                    if (AdsService.enhancingInterstitialAd == null) {
                        service.loadInterstitialAd(AdsService.AdsPosition.ENHANCING, null);
                    }

                    if (AdsService.interstitialAd == null) {
                        service.loadInterstitialAd(AdsService.AdsPosition.ON_SAVE, null);
                    }
                }

                this.activity.launchEnhanceImagePicker(false);
                break;
            case 2:
                this.activity.launchRestyleImagePicker(false);
                break;
            case 3:
                EffectSelectionActivity.Companion.start(this.activity, false);
                break;
            case 0:
                this.activity.launchRemoveImagePicker(false);
        }

    }
}
