/*
 * Sends a file to other apps with an ACTION_SEND intent, either aimed at one app package or
 * through the system chooser, and logs any failure instead of throwing it. Both share paths turn
 * the file path into a content URI with MediaUtils and grant read access on it. The class also
 * serves as an okhttp CookieJar that sends no cookies and keeps none.
 */
package app.media2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.MediaUtils;

import ixvelio.app.remove.R;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;
import java.util.Objects;

import kotlin.Result;
import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.collections.EmptyList;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class ShareHelper implements CookieJar {
    public static boolean enabled;
    /**
     * Columns for bucket queries: row id, bucket id and bucket display name.
     */
    public static final String[] BUCKET_PROJECTION = {"_id", "bucket_id", "bucket_display_name"};
    public static final ShareHelper ALT_INSTANCE = new ShareHelper();
    public static final ShareHelper OTHER_INSTANCE = new ShareHelper();
    /**
     * Includes _id, bucket_display_name and date_added, the columns that ImageFromCursorMapper
     * reads, so a cursor queried with this projection suits that mapper.
     */
    public static final String[] IMAGE_PROJECTION = {"_id", "_display_name", "datetaken", "bucket_display_name", "mime_type", "date_added"};
    public static final ShareHelper INSTANCE = new ShareHelper();
    public static final int[] RECYCLER_VIEW_ATTRS = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};

    /**
     * social is 1-based: 1 to 3 each share into one fixed app package through shareToPackage, and
     * 4 opens an untargeted chooser. Any other nonzero value matches no case and does nothing.
     */
    public static final void shareToApp(Context context, String filePath, String mimeType, int social) {
        String packageName;
        Uri uri;
        Object result;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(social, "social");
        // 0 is not a valid social target
        if (social == 0) {
            throw null;
        }
        // Subtracting 1 maps social onto the case labels, so social 4 runs case 3.
        switch (social - 1) {
            case 0:
                packageName = "com.facebook.katana";
                shareToPackage(context, filePath, mimeType, packageName);
                break;
            case 1:
                packageName = "com.instagram.android";
                shareToPackage(context, filePath, mimeType, packageName);
                break;
            case 2:
                packageName = "com.ss.android.ugc.trill";
                shareToPackage(context, filePath, mimeType, packageName);
                break;
            // Same steps as shareToPackage but without setPackage, so the chooser lists any app
            // that accepts mimeType.
            case 3:
                try {
                    uri = MediaUtils.getUriForFile(context, new File(filePath));
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType(mimeType);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // NEW_TASK allows starting from a non-Activity context, and the read grant
                    // lets the receiving app open the content URI.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(intent, "Share");
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The flags are repeated on the chooser because the chooser is the intent
                    // actually started.
                    chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(chooser);
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    // Logged at Android's error level.
                    Timber.Forest.e(error);
                    break;
                }
                break;
        }
    }

    public static final void shareToPackage(Context context, String filePath, String mimeType, String packageName) {
        Object result;
        try {
            Uri uri = MediaUtils.getUriForFile(context, new File(filePath));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mimeType);
            // setPackage limits the send to the one app named by packageName.
            intent.setPackage(packageName);
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, "Share");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(chooser);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            Timber.Forest.e(error);
        }
    }

    @Override // okhttp3.CookieJar
    public List loadForRequest(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return EmptyList.INSTANCE;
    }

    @Override // okhttp3.CookieJar
    public void saveFromResponse(HttpUrl url, List cookies) {
    }

    public ShareHelper() {
    }
}
