package anime.result;

import android.graphics.Bitmap;

import app.media3.ImageUtils;

import coroutines.Continuation;

import functions.Function2;

import lang.Unit;

import results.ResultKt;

import runtime.Intrinsics;

import app.model.SaveImageResult;

import suspending.DebugMetadata;
import suspending.SuspendLambda;

@DebugMetadata(c = "ixvelio.app.remove.screen.anime.result.AnimeResultViewModel$saveImageToGallery$1", f = "AnimeResultViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageToGalleryCoroutine extends SuspendLambda implements Function2 {
    public final AnimeResultViewModel this$0;

    public SaveImageToGalleryCoroutine(AnimeResultViewModel animeResultViewModel, Continuation<? super SaveImageToGalleryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = animeResultViewModel;
    }

    @Override // suspending.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveImageToGalleryCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override // functions.Function2
    public Object invoke(Object scope, Object continuation) {
        return new SaveImageToGalleryCoroutine(this.this$0, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspending.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AnimeMediaResult animeMediaResult = this.this$0.uiState.getValue().currentResult;
        // Nothing is saved when there is no result or its image path is empty.
        if (animeMediaResult == null) {
            return Unit.INSTANCE;
        }
        if (animeMediaResult.animeImagePath.length() == 0) {
            return Unit.INSTANCE;
        }
        ImageUtils imageUtils = this.this$0.bitmapHandler;
        Bitmap loadBitmap = imageUtils.loadBitmap(animeMediaResult.animeImagePath);
        ImageUtils imageUtils2 = this.this$0.bitmapHandler;
        String string = this.this$0.context.getString(com.karumi.dexter.R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_name)");
        SaveImageResult saveImageToGallery = imageUtils2.saveImageToGallery(loadBitmap, string);
        // Mask 61 is 1+4+8+16+32: every field comes from the current result except bit 2, so the
        // gallery URI becomes the saved URI, or null if saving returned nothing. The final mask 58
        // marks which state fields are left as they are.
        AnimeResultViewModel.updateState(this.this$0, AnimeMediaResult.copy$default(animeMediaResult, null, saveImageToGallery != null ? saveImageToGallery.savedUri : null, null, null, null, null, 61), null, true, false, null, false, 58);
        return Unit.INSTANCE;
    }
}
