package views;

import android.view.View;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Home's enhance banner: logs Home's click on that tool and opens it (HomeActivity.openService).
 */
public final class EnhanceBannerClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public EnhanceBannerClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The service key that openService is given for the enhance tool.
        HomeActivity.openService(activity, "enhance_image");
    }
}
