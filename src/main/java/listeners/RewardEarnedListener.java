package listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ixvelio.app.remove.repository.AdsService;

/**
 * Marks that the user watched a rewarded ad to the end; the ad's close callback reads the mark.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public static final RewardEarnedListener INSTANCE = new RewardEarnedListener();

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Only ever set to true here and never cleared here; a true stays until other code resets
        // it.
        AdsService.rewardEarned = true;
    }
}
