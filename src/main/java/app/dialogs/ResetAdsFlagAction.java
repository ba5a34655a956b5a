/*
 * Callback that clears the shared app-open-ad loading flag and then asks the activity to refresh
 * its ads.
 */
package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.repository.AdsService;

public final class ResetAdsFlagAction extends Lambda<Unit> implements Function0<Unit> {
    public final BaseActivity fragment;

    public ResetAdsFlagAction(BaseActivity fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // The flag is cleared first, so refreshAds already sees it as false.
        AdsService.appOpenAdLoading = false;
        fragment.refreshAds();
        return Unit.INSTANCE;
    }
}
