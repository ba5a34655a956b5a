/*
 * Immutable record of a gallery image: a content Uri plus optional date taken, display name, image
 * id and folder name, with value equality over all five.
 */
package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SnapImage {
    public final Uri uri;
    public final Long dateTaken;
    public final String displayName;
    public final Long imageId;
    public final String folderName;

    public SnapImage(Uri uri, Long dateTaken, String displayName, Long imageId, String folderName) {
        this.uri = uri;
        this.dateTaken = dateTaken;
        this.displayName = displayName;
        this.imageId = imageId;
        this.folderName = folderName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapImage)) {
            return false;
        }
        SnapImage snapImage = (SnapImage) obj;
        // areEqual compares the boxed Long fields by value, not by reference, so two separately
        // boxed equal ids still match.
        if (!Intrinsics.areEqual(this.uri, snapImage.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateTaken, snapImage.dateTaken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, snapImage.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageId, snapImage.imageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folderName, snapImage.folderName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only uri is required; each nullable field adds 0 when null. With all four null, the hash
        // is uri.hashCode() * 923521, which is 31 to the fourth power, wrapping on int overflow.
        int iHashCode = this.uri.hashCode() * 31;
        Long dateTaken = this.dateTaken;
        int iHashCode2 = (iHashCode + (dateTaken == null ? 0 : dateTaken.hashCode())) * 31;
        String displayName = this.displayName;
        int iHashCode3 = (iHashCode2 + (displayName == null ? 0 : displayName.hashCode())) * 31;
        Long imageId = this.imageId;
        int iHashCode4 = (iHashCode3 + (imageId == null ? 0 : imageId.hashCode())) * 31;
        String folderName = this.folderName;
        return iHashCode4 + (folderName != null ? folderName.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SnapImage(uri=");
        sb.append(this.uri);
        sb.append(", dateTaken=");
        sb.append(this.dateTaken);
        sb.append(", displayName=");
        sb.append(this.displayName);
        // Printed as id rather than imageId.
        sb.append(", id=");
        sb.append(this.imageId);
        sb.append(", folderName=");
        return sb.append(this.folderName).append(')').toString();
    }
}
