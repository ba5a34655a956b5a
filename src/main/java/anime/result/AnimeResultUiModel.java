/*
 * Describes everything the result screen shows at one moment as an immutable value: the list of
 * results, the one currently shown, the original image path and image id, an optional progress
 * state, several message and error flags, and the selected tab as a nonzero int code. Readers such
 * as the touch listener, the gallery save coroutine and the share action take it from the view
 * model's uiState and read currentResult or originalImagePath. A new state is built with
 * copy$default, whose mask keeps chosen fields of the old one. equals and hashCode cover all
 * eleven fields, so two states with the same content compare equal.
 */
package anime.result;

import kotlin.collections.EmptyList;

import enums.EnumOrdinals;

import hashing.HashCodes;

import java.util.List;

import app.event.PurchaseState;

import runtime.EnumIntrinsics;
import kotlin.jvm.internal.Intrinsics;

public final class AnimeResultUiModel {
    /**
     * Held as an int code and rejected by the constructor when zero. It is hashed through
     * EnumOrdinals.ordinal and printed through AnimeResultTabs.nameOf.
     */
    public final int animeResultTab;
    /**
     * Null when no result is shown. getDisplayName then returns an empty string.
     */
    public final AnimeMediaResult currentResult;
    public final boolean hasError;
    public final String imageId;
    public final boolean isEffectNotExists;
    public final String originalImagePath;
    /**
     * Null means no progress, and hasProgress tests only this.
     */
    public final PurchaseState.Progress progress;
    public final List<AnimeMediaResult> results;
    public final boolean showImageSavedMessage;
    public final boolean showRefreshTooltip;
    public final boolean showVideoSavedMessage;

    public AnimeResultUiModel() {
        // Mask 2047 sets all eleven bits (0x7FF), giving an empty list, a null current result and
        // progress, empty strings, false flags and tab code 1.
        this((List) null, (AnimeMediaResult) null, (String) null, (String) null, (PurchaseState.Progress) null, false, false, 0, false, false, false, 2047);
    }

    public static AnimeResultUiModel copy$default(AnimeResultUiModel source, List list, AnimeMediaResult currentResult, String originalImagePath, String imageId, PurchaseState.Progress progress, boolean showImageSavedMessage, boolean showVideoSavedMessage, int animeResultTab, boolean showRefreshTooltip, boolean hasError, boolean isEffectNotExists, int mask) {
        // Bits run in parameter order, from 1 for results up to 0x400 for isEffectNotExists, and a
        // set bit keeps the source's value. For example, mask 0x5FF (0x7FF without 0x200) replaces
        // only hasError. The result still passes through the checking constructor, so a null list,
        // path or id, or a tab of 0, fails.
        return new AnimeResultUiModel((mask & 1) != 0 ? source.results : list, (mask & 2) != 0 ? source.currentResult : currentResult, (mask & 4) != 0 ? source.originalImagePath : originalImagePath, (mask & 8) != 0 ? source.imageId : imageId, (mask & 16) != 0 ? source.progress : progress, (mask & 32) != 0 ? source.showImageSavedMessage : showImageSavedMessage, (mask & 64) != 0 ? source.showVideoSavedMessage : showVideoSavedMessage, (mask & 128) != 0 ? source.animeResultTab : animeResultTab, (mask & 0x100) != 0 ? source.showRefreshTooltip : showRefreshTooltip, (mask & 0x200) != 0 ? source.hasError : hasError, (mask & 0x400) != 0 ? source.isEffectNotExists : isEffectNotExists);
    }

    public final int getResultCount() {
        // The constructor rejects a null list, so this only ever sees a real list; an empty one
        // gives 0.
        return this.results.size();
    }

    // Prefers the gallery path, then the internal storage path, then the URL.
    public final String getDisplayName() {
        String path;
        AnimeMediaResult animeMediaResult = this.currentResult;
        String result = null;
        if (animeMediaResult != null) {
            boolean hasInternalPath = true;
            // Empty strings count as missing. A gallery path of "" with an internal path of
            // "/a.mp4" yields "/a.mp4", and if both are empty the URL is returned even when it is
            // empty too.
            if (!(animeMediaResult.videoGalleryPath.length() > 0)) {
                path = null;
            } else {
                path = animeMediaResult.videoGalleryPath;
            }
            if (path == null) {
                String internalPath = animeMediaResult.videoInternalStoragePath;
                if (internalPath.length() <= 0) {
                    hasInternalPath = false;
                }
                if (!hasInternalPath) {
                    internalPath = null;
                }
                if (internalPath == null) {
                    path = animeMediaResult.videoUrl;
                } else {
                    path = internalPath;
                }
            }
            result = path;
        }
        // Only a null current result reaches here, because the AnimeMediaResult constructor makes
        // the URL non-null.
        if (result == null) {
            result = "";
        }
        return result;
    }

    public final boolean hasProgress() {
        return this.progress != null;
    }

    public boolean equals(Object obj) {
        // Fields are compared in constructor order. The list, current result, strings and progress
        // use null-safe equality, while the flags and tab code are compared directly.
        if (this != obj) {
            if (!(obj instanceof AnimeResultUiModel)) {
                return false;
            }
            AnimeResultUiModel animeResultUiModel = (AnimeResultUiModel) obj;
            if (!Intrinsics.areEqual(this.results, animeResultUiModel.results)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.currentResult, animeResultUiModel.currentResult)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.originalImagePath, animeResultUiModel.originalImagePath)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageId, animeResultUiModel.imageId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.progress, animeResultUiModel.progress)) {
                return false;
            }
            if (this.showImageSavedMessage != animeResultUiModel.showImageSavedMessage) {
                return false;
            }
            if (this.showVideoSavedMessage != animeResultUiModel.showVideoSavedMessage) {
                return false;
            }
            if (this.animeResultTab != animeResultUiModel.animeResultTab) {
                return false;
            }
            if (this.showRefreshTooltip != animeResultUiModel.showRefreshTooltip) {
                return false;
            }
            if (this.hasError != animeResultUiModel.hasError) {
                return false;
            }
            return this.isEffectNotExists == animeResultUiModel.isEffectNotExists;
        }
        return true;
    }

    public int hashCode() {
        // Each step multiplies by 31 and adds the next field. Booleans add 1 or 0, a null current
        // result or progress adds 0, and the tab adds its ordinal from EnumOrdinals rather than
        // the raw code.
        int hashCode = this.results.hashCode() * 31;
        AnimeMediaResult animeMediaResult = this.currentResult;
        int imageIdHash = HashCodes.accumulate(this.imageId, HashCodes.accumulate(this.originalImagePath, (hashCode + (animeMediaResult == null ? 0 : animeMediaResult.hashCode())) * 31, 31), 31);
        PurchaseState.Progress progress = this.progress;
        int hashCode2 = (imageIdHash + (progress != null ? progress.hashCode() : 0)) * 31;
        int imageSavedHash = (hashCode2 + (this.showImageSavedMessage ? 1 : 0)) * 31;
        int tabHash = (EnumOrdinals.ordinal(this.animeResultTab) + ((imageSavedHash + (this.showVideoSavedMessage ? 1 : 0)) * 31)) * 31;
        int tooltipHash = (tabHash + (this.showRefreshTooltip ? 1 : 0)) * 31;
        int errorHash = (tooltipHash + (this.hasError ? 1 : 0)) * 31;
        return errorHash + (this.isEffectNotExists ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AnimeResultUiModel(results=");
        builder.append(this.results);
        builder.append(", currentResult=");
        builder.append(this.currentResult);
        builder.append(", originalImagePath=");
        builder.append(this.originalImagePath);
        builder.append(", imageId=");
        builder.append(this.imageId);
        // The progress field is printed under the label progressLoading, so logs show that name
        // rather than progress.
        builder.append(", progressLoading=");
        builder.append(this.progress);
        builder.append(", showImageSavedMessage=");
        builder.append(this.showImageSavedMessage);
        builder.append(", showVideoSavedMessage=");
        builder.append(this.showVideoSavedMessage);
        builder.append(", animeResultTab=");
        builder.append(AnimeResultTabs.nameOf(this.animeResultTab));
        builder.append(", showRefreshTooltip=");
        builder.append(this.showRefreshTooltip);
        builder.append(", hasError=");
        builder.append(this.hasError);
        builder.append(", isEffectNotExists=");
        builder.append(this.isEffectNotExists);
        builder.append(')');
        return builder.toString();
    }

    public AnimeResultUiModel(List<AnimeMediaResult> results, AnimeMediaResult currentResult, String originalImagePath, String imageId, PurchaseState.Progress progress, boolean showImageSavedMessage, boolean showVideoSavedMessage, int animeResultTab, boolean showRefreshTooltip, boolean hasError, boolean isEffectNotExists) {
        // The list, original path and image id must be non-null, and the tab must be nonzero.
        // currentResult and progress may be null.
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(originalImagePath, "originalImagePath");
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        EnumIntrinsics.checkNotZero(animeResultTab, "animeResultTab");
        this.results = results;
        this.currentResult = currentResult;
        this.originalImagePath = originalImagePath;
        this.imageId = imageId;
        this.progress = progress;
        this.showImageSavedMessage = showImageSavedMessage;
        this.showVideoSavedMessage = showVideoSavedMessage;
        this.animeResultTab = animeResultTab;
        this.showRefreshTooltip = showRefreshTooltip;
        this.hasError = hasError;
        this.isEffectNotExists = isEffectNotExists;
    }

    public AnimeResultUiModel(List list, AnimeMediaResult currentResult, String originalImagePath, String imageId, PurchaseState.Progress progress, boolean showImageSavedMessage, boolean showVideoSavedMessage, int animeResultTab, boolean showRefreshTooltip, boolean hasError, boolean isEffectNotExists, int mask) {
        // A set bit swaps the argument for its default: EmptyList for results, null for
        // currentResult and progress, "" for the strings, false for the flags and 1 for the tab.
        // This is the opposite sense to copy$default.
        this((mask & 1) != 0 ? EmptyList.INSTANCE : list, (mask & 2) != 0 ? null : currentResult, (mask & 4) != 0 ? "" : originalImagePath, (mask & 8) != 0 ? "" : imageId, (mask & 16) != 0 ? null : progress, (mask & 32) != 0 ? false : showImageSavedMessage, (mask & 64) != 0 ? false : showVideoSavedMessage, (mask & 128) != 0 ? 1 : animeResultTab, (mask & 0x100) != 0 ? false : showRefreshTooltip, (mask & 0x200) != 0 ? false : hasError, (mask & 0x400) != 0 ? false : isEffectNotExists);
    }
}
