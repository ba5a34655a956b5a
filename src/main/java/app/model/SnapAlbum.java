/*
 * Immutable description of a gallery album: its id, name, thumbnail Uri and image count, with
 * value equality over all four fields.
 */
package app.model;

import android.net.Uri;

import hashing.HashCodes;

import kotlin.jvm.internal.Intrinsics;

public final class SnapAlbum {
    public final String albumId;
    public final String albumName;
    public final Uri thumbnailUri;
    public final int imageCount;

    public SnapAlbum(String albumId, String albumName, Uri thumbnailUri, int imageCount) {
        this.albumId = albumId;
        this.albumName = albumName;
        this.thumbnailUri = thumbnailUri;
        this.imageCount = imageCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapAlbum)) {
            return false;
        }
        SnapAlbum snapAlbum = (SnapAlbum) obj;
        if (!Intrinsics.areEqual(this.albumId, snapAlbum.albumId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.albumName, snapAlbum.albumName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUri, snapAlbum.thumbnailUri)) {
            return false;
        }
        return this.imageCount == snapAlbum.imageCount;
    }

    @Override
    public int hashCode() {
        int iHashCode = this.albumId.hashCode();
        // albumId is hashed without a null check, so it is required. HashCodes.accumulate receives
        // albumName, albumId's hash times 31 and the multiplier 31.
        int nameHash = HashCodes.accumulate(this.albumName, iHashCode * 31, 31);
        Uri uri = this.thumbnailUri;
        // A null thumbnailUri adds 0, and imageCount is added last after one more multiplication
        // by 31.
        return Integer.hashCode(this.imageCount) + ((nameHash + (uri == null ? 0 : uri.hashCode())) * 31);
    }

    @Override
    public String toString() {
        // Labels read id and name rather than the field names albumId and albumName.
        StringBuilder sb = new StringBuilder("SnapAlbum(id=");
        sb.append(this.albumId);
        sb.append(", name=");
        sb.append(this.albumName);
        sb.append(", thumbnailUri=");
        sb.append(this.thumbnailUri);
        sb.append(", imageCount=");
        return sb.append(this.imageCount).append(')').toString();
    }
}
