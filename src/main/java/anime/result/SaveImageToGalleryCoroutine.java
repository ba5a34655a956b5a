/*
 * Saves the current result image to the device gallery on a coroutine. It reads the current result
 * from the view model's uiState, loads the image at its path as a bitmap, saves it under the app
 * name, and writes the returned URI back into the state. Nothing happens when there is no current
 * result or its image path is empty.
 */
package anime.result;

import android.graphics.Bitmap;

import app.media3.ImageUtils;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import app.model.SaveImageResult;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ixvelio.app.remove.screen.anime.result.AnimeResultViewModel$saveImageToGallery$1", f = "AnimeResultViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageToGalleryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnimeResultViewModel this$0;

    public SaveImageToGalleryCoroutine(AnimeResultViewModel animeResultViewModel, Continuation<? super SaveImageToGalleryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = animeResultViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to the same view model, since a suspend lambda's
        // state belongs to one run.
        return (Continuation<Unit>) (Continuation) new SaveImageToGalleryCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        // Runs the body at once with Unit as the resume value.
        return new SaveImageToGalleryCoroutine(this.this$0, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value resuming this body is a failure.
        ResultKt.throwOnFailure(obj);
        AnimeMediaResult animeMediaResult = this.this$0.uiState.getValue().currentResult;
        if (animeMediaResult == null) {
            return Unit.INSTANCE;
        }
        if (animeMediaResult.animeImagePath.length() == 0) {
            return Unit.INSTANCE;
        }
        ImageUtils imageUtils = this.this$0.getBitmapHandler();
        Bitmap loadBitmap = imageUtils.loadBitmap(animeMediaResult.animeImagePath);
        ImageUtils imageUtils2 = this.this$0.getBitmapHandler();
        String string = this.this$0.getContext().getString(ixvelio.app.remove.R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_name)");
        // This may return null, in which case the gallery URI set below becomes null.
        SaveImageResult saveImageToGallery = imageUtils2.saveImageToGallery(loadBitmap, string);
        // Mask 61 is every bit but 2, so the copy keeps all fields of the current result except
        // the gallery URI, which takes the saved URI. The copy is then handed to updateState.
        AnimeResultViewModel.updateState(this.this$0, AnimeMediaResult.copy$default(animeMediaResult, null, saveImageToGallery != null ? saveImageToGallery.savedUri : null, null, null, null, null, 61), null, true, false, null, false, 58);
        return Unit.INSTANCE;
    }
}
