package views;

import android.view.View;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * The anime logo in Home's anime banner: logs Home's click on that tool and opens it (HomeActivity.openService).
 */
public final class LogoAnimeClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public LogoAnimeClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HomeActivity.openService(activity, "anime");
    }
}
