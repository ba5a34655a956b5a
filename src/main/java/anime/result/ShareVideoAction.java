package anime.result;

import android.content.Context;

import app.media2.ShareHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShareVideoAction extends Lambda implements Function0 {
    public final int $requestCode;
    public final AnimeResultViewModel this$0;

    public ShareVideoAction(AnimeResultViewModel animeResultViewModel, int requestCode) {
        super(0);
        this.this$0 = animeResultViewModel;
        this.$requestCode = requestCode;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        String galleryPath;
        Context context = this.this$0.getContext();
        AnimeMediaResult animeMediaResult = this.this$0.uiState.getValue().currentResult;
        // With no current result, the share still runs with an empty path.
        String path = "";
        if (animeMediaResult != null) {
            galleryPath = animeMediaResult.videoGalleryPath;
        } else {
            galleryPath = null;
        }
        if (galleryPath != null) {
            path = galleryPath;
        }
        // The path is read from uiState at invoke time, so the latest current result is shared
        // even if this action was built earlier.
        ShareHelper.shareToApp(context, path, "video/*", this.$requestCode);
        return Unit.INSTANCE;
    }
}
