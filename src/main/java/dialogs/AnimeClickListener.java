package dialogs;

import android.view.View;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Home's anime button: logs Home's click on that tool and opens it (HomeActivity.openService).
 */
public final class AnimeClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public AnimeClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored. Only the activity and the "anime" key reach openService.
        HomeActivity.openService(activity, "anime");
    }
}
