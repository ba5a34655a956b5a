/*
 * Holds one finished result as an immutable value: a result image path, an optional gallery URI
 * for that image, an output image id, and three places a video may be found (a URL, a gallery path
 * and an internal storage path). To change a result, build a new instance with copy$default, whose
 * mask keeps chosen fields of a source and replaces the rest; the masked constructor fills in
 * defaults instead. The five strings are non-null but may be empty, and only the gallery URI may
 * be null. equals, hashCode and toString cover all six fields.
 */
package anime.result;

import android.net.Uri;

import hashing.HashCodes;

import kotlin.jvm.internal.Intrinsics;

public final class AnimeMediaResult {
    public final String animeImagePath;
    public final Uri animeImageGalleryUri;
    public final String outputImageId;
    public final String videoGalleryPath;
    public final String videoInternalStoragePath;
    public final String videoUrl;

    /**
     * Mask 63 sets all six bits (1+2+4+8+16+32), so every string is empty and the gallery URI is
     * null.
     */
    public AnimeMediaResult() {
        this((String) null, (Uri) null, (String) null, (String) null, (String) null, (String) null, 63);
    }

    // Unset bits take the given value.
    public static AnimeMediaResult copy$default(AnimeMediaResult source, String animeImagePath, Uri animeImageGalleryUri, String outputImageId, String videoUrl, String videoGalleryPath, String videoInternalStoragePath, int mask) {
        // Bit 1 keeps the image path, 2 the gallery URI, 4 the output id, 8 the URL, 16 the
        // gallery path and 32 the internal path. For example, mask 61 keeps everything but the
        // gallery URI, so only that argument is used.
        if ((mask & 1) != 0) {
            animeImagePath = source.animeImagePath;
        }
        if ((mask & 2) != 0) {
            animeImageGalleryUri = source.animeImageGalleryUri;
        }
        Uri newGalleryUri = animeImageGalleryUri;
        if ((mask & 4) != 0) {
            outputImageId = source.outputImageId;
        }
        String newOutputImageId = outputImageId;
        if ((mask & 8) != 0) {
            videoUrl = source.videoUrl;
        }
        String newVideoUrl = videoUrl;
        if ((mask & 16) != 0) {
            videoGalleryPath = source.videoGalleryPath;
        }
        String newVideoGalleryPath = videoGalleryPath;
        if ((mask & 32) != 0) {
            videoInternalStoragePath = source.videoInternalStoragePath;
        }
        // The checks run after merging, so a null argument fails only when its bit is unset. The
        // gallery URI is not checked and may be null.
        Intrinsics.checkNotNullParameter(animeImagePath, "animeImagePath");
        Intrinsics.checkNotNullParameter(newOutputImageId, "outputImageId");
        Intrinsics.checkNotNullParameter(newVideoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(newVideoGalleryPath, "videoGalleryPath");
        Intrinsics.checkNotNullParameter(videoInternalStoragePath, "videoInternalStoragePath");
        return new AnimeMediaResult(animeImagePath, newGalleryUri, newOutputImageId, newVideoUrl, newVideoGalleryPath, videoInternalStoragePath);
    }

    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise each of the six fields must match, with
        // null-safe comparisons.
        if (this != obj) {
            if (!(obj instanceof AnimeMediaResult)) {
                return false;
            }
            AnimeMediaResult animeMediaResult = (AnimeMediaResult) obj;
            if (!Intrinsics.areEqual(this.animeImagePath, animeMediaResult.animeImagePath)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.animeImageGalleryUri, animeMediaResult.animeImageGalleryUri)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.outputImageId, animeMediaResult.outputImageId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.videoUrl, animeMediaResult.videoUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.videoGalleryPath, animeMediaResult.videoGalleryPath)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.videoInternalStoragePath, animeMediaResult.videoInternalStoragePath)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Fields are folded in the same order that equals compares them, multiplying by 31 between
        // steps. A null gallery URI contributes 0.
        int hashCode = this.animeImagePath.hashCode() * 31;
        Uri uri = this.animeImageGalleryUri;
        return this.videoInternalStoragePath.hashCode() + HashCodes.accumulate(this.videoGalleryPath, HashCodes.accumulate(this.videoUrl, HashCodes.accumulate(this.outputImageId, (hashCode + (uri == null ? 0 : uri.hashCode())) * 31, 31), 31), 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AnimeMediaResult(animeImagePath=");
        builder.append(this.animeImagePath);
        builder.append(", animeImageGalleryUri=");
        builder.append(this.animeImageGalleryUri);
        builder.append(", outputImageId=");
        builder.append(this.outputImageId);
        builder.append(", videoUrl=");
        builder.append(this.videoUrl);
        builder.append(", videoGalleryPath=");
        builder.append(this.videoGalleryPath);
        builder.append(", videoInternalStoragePath=");
        return builder.append(this.videoInternalStoragePath).append(')').toString();
    }

    public AnimeMediaResult(String animeImagePath, Uri animeImageGalleryUri, String outputImageId, String videoUrl, String videoGalleryPath, String videoInternalStoragePath) {
        // A null for any of the five strings fails here, before any field is set. The gallery URI
        // is the only field left nullable.
        Intrinsics.checkNotNullParameter(animeImagePath, "animeImagePath");
        Intrinsics.checkNotNullParameter(outputImageId, "outputImageId");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(videoGalleryPath, "videoGalleryPath");
        Intrinsics.checkNotNullParameter(videoInternalStoragePath, "videoInternalStoragePath");
        this.animeImagePath = animeImagePath;
        this.animeImageGalleryUri = animeImageGalleryUri;
        this.outputImageId = outputImageId;
        this.videoUrl = videoUrl;
        this.videoGalleryPath = videoGalleryPath;
        this.videoInternalStoragePath = videoInternalStoragePath;
    }

    // Set bits give an empty string, or null for the gallery URI; unset bits take the given values.
    public AnimeMediaResult(String animeImagePath, Uri animeImageGalleryUri, String outputImageId, String videoUrl, String videoGalleryPath, String videoInternalStoragePath, int mask) {
        // This mask runs opposite to copy$default's, where a set bit keeps the source's value
        // instead.
        this((mask & 1) != 0 ? "" : animeImagePath, (mask & 2) != 0 ? null : animeImageGalleryUri, (mask & 4) != 0 ? "" : outputImageId, (mask & 8) != 0 ? "" : videoUrl, (mask & 16) != 0 ? "" : videoGalleryPath, (mask & 32) != 0 ? "" : videoInternalStoragePath);
    }
}
