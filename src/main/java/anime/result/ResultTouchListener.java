/*
 * Lets the user compare images by touch. While a finger is down the view shows the original image,
 * and on release or cancel it reloads the current result's image, with both paths read from the
 * view model's uiState.
 */
package anime.result;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ResultTouchListener implements View.OnTouchListener {
    public final AnimeImageResultFragment owner;

    public ResultTouchListener(AnimeImageResultFragment animeImageResultFragment) {
        this.owner = animeImageResultFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        String originalPath;
        AnimeImageResultFragment animeImageResultFragment = this.owner;
        Intrinsics.checkNotNullParameter(animeImageResultFragment, "this$0");
        // Masking drops the pointer index bits.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        // Pressing shows the original image, releasing or cancelling shows the result again.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                // Returning true for every event, including moves, keeps the gesture with this
                // view so that the later up or cancel arrives here.
                return true;
            }
            AnimeMediaResult animeMediaResult = animeImageResultFragment.getViewModel().uiState.getValue().currentResult;
            String imagePath = animeMediaResult != null ? animeMediaResult.animeImagePath : null;
            // With no current result, the path becomes "" rather than null.
            animeImageResultFragment.loadImageFile(imagePath == null ? "" : imagePath);
            return true;
        }
        AnimeResultUiModel value = animeImageResultFragment.getViewModel().uiState.getValue();
        originalPath = value.originalImagePath;
        animeImageResultFragment.loadImageFile(originalPath);
        return true;
    }
}
