package anime.result;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets the user hold the result image to compare it with the original.
 */
public final class ResultTouchListener implements View.OnTouchListener {
    public final AnimeImageResultFragment owner;

    public ResultTouchListener(AnimeImageResultFragment animeImageResultFragment) {
        this.owner = animeImageResultFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        String originalPath;
        AnimeImageResultFragment animeImageResultFragment = this.owner;
        int defaultArg = AnimeImageResultFragment.DEFAULT_ARG;
        Intrinsics.checkNotNullParameter(animeImageResultFragment, "this$0");
        // Masking with 255 drops the pointer index bits, leaving 0 for down, 1 for up and 3 for
        // cancel.
        int action = motionEvent.getAction() & 255;
        // Pressing shows the original image, releasing or cancelling shows the result again.
        if (action != 0) {
            if (action != 1 && action != 3) {
                // Other actions such as moves are still consumed, so the view keeps getting the
                // gesture's later events.
                return true;
            }
            AnimeMediaResult animeMediaResult = animeImageResultFragment.getViewModel().uiState.getValue().currentResult;
            String imagePath = animeMediaResult != null ? animeMediaResult.animeImagePath : null;
            // With no current result, an empty path is loaded.
            animeImageResultFragment.loadImageFile(imagePath == null ? "" : imagePath);
            return true;
        }
        AnimeResultUiModel value = animeImageResultFragment.getViewModel().uiState.getValue();
        originalPath = value.originalImagePath;
        animeImageResultFragment.loadImageFile(originalPath);
        return true;
    }
}
