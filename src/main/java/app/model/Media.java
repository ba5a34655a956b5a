/*
 * Immutable record of one media item: album name, content Uri and dateAddedSecond, with value
 * equality over all three.
 */
package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class Media {
    public final String albumName;
    public final Uri uri;
    public final long dateAddedSecond;

    public Media(String albumName, Uri uri, long dateAddedSecond) {
        this.albumName = albumName;
        this.uri = uri;
        this.dateAddedSecond = dateAddedSecond;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Media)) {
            return false;
        }
        Media media = (Media) obj;
        // Equal only when all three fields match, consistent with hashCode.
        if (!Intrinsics.areEqual(this.albumName, media.albumName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, media.uri)) {
            return false;
        }
        return this.dateAddedSecond == media.dateAddedSecond;
    }

    @Override
    public int hashCode() {
        // albumName and uri are hashed without null checks, so both are required. The result is
        // (albumName * 31 + uri) * 31 plus the hash of dateAddedSecond, wrapping on int overflow.
        int iHashCode = this.albumName.hashCode();
        int iHashCode2 = this.uri.hashCode();
        return Long.hashCode(this.dateAddedSecond) + ((iHashCode2 + (iHashCode * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Media(albumName=");
        sb.append(this.albumName);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", dateAddedSecond=");
        sb.append(this.dateAddedSecond);
        sb.append(')');
        return sb.toString();
    }
}
