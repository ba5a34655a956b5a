/*
 * Result of saving an image: savedUri and nonWatermarkUri, compared, hashed and printed by value.
 */
package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SaveImageResult {
    public final Uri savedUri;
    public final Uri nonWatermarkUri;

    public SaveImageResult(Uri savedUri, Uri nonWatermarkUri) {
        this.savedUri = savedUri;
        this.nonWatermarkUri = nonWatermarkUri;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveImageResult)) {
            return false;
        }
        SaveImageResult saveImageResult = (SaveImageResult) obj;
        // Both Uris must match; two null savedUris count as equal.
        if (!Intrinsics.areEqual(this.savedUri, saveImageResult.savedUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nonWatermarkUri, saveImageResult.nonWatermarkUri)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Uri uri = this.savedUri;
        // savedUri may be null and then contributes 0, while nonWatermarkUri is hashed directly
        // and so is treated as required. The formula is savedUriHash * 31 + nonWatermarkUriHash.
        return this.nonWatermarkUri.hashCode() + ((uri == null ? 0 : uri.hashCode()) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SaveImageResult(savedUri=");
        sb.append(this.savedUri);
        sb.append(", nonWatermarkUri=");
        sb.append(this.nonWatermarkUri);
        sb.append(')');
        return sb.toString();
    }
}
