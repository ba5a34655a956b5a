package listeners;

import android.view.View;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Home's remove-objects button: logs Home's click on that tool and opens it (HomeActivity.openService).
 */
public final class RemoveObjectClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public RemoveObjectClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // "remove_object" is the key that tells openService which tool to log and open.
        HomeActivity.openService(activity, "remove_object");
    }
}
