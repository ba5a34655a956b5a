/*
 * Handles the anime onboarding popup's action. It dismisses the current home content in a
 * view-model coroutine, opens tool 4, and adds one to a stored counter of how many times this path
 * has run. The counter lives in private preferences reached through the application's static
 * instance, so that instance must be set before invoke runs.
 */
package app.home.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class ShowAnimeOnboardAction extends Lambda<Unit> implements Function0<Unit> {

    public final HomeActivity activity;

    public ShowAnimeOnboardAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        HomeViewModel viewModel = this.activity.getViewModel();
        // launch does not wait, so the tool opens while the dismissal may still be running.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeViewModel.DismissContentJob(viewModel));
        this.activity.openToolWithPermission(4);
        Context context = IxveLioApplication.instance;
        long count = 0L;
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
            String key = "SHOW_ANIME_HOME_ONBOARD_POPUP_COUNT";
            // The stored count defaults to 0, so the first run writes 1; a stored value of 2
            // becomes 3.
            count = prefs.getLong(key, 0L) + 1L;
            Context appContext = IxveLioApplication.instance;
            if (appContext != null) {
                prefs = appContext.getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
                // apply updates the in-memory value at once and writes it to disk in the
                // background.
                prefs.edit().putLong(key, count).apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
        } else {
            // When there is no application instance, the counter is never touched and an
            // uninitialized-property exception is thrown, even though the tool has already been
            // opened.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
