package app.media2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.MediaUtils;

import com.karumi.dexter.R;

import el.AppLogHolder;

import fa.Intrinsics;

import fa.p0_2;

import fb.cq0;
import fb.dr0;
import fb.lw;
import fb.vg0;

import java.io.File;
import java.util.List;
import java.util.Objects;

import lb.la_2;

import rb.e_2;
import rb.f0_2;
import rb.g0_2;
import rb.h0_2;

import ug.Result;
import ug.Unit;

import v5.ResultKt;

import vg.EmptyList;

import zh.CookieJar;
import zh.HttpUrl;

public final class ShareHelper implements cq0, e_2, f0_2, CookieJar {
    public static boolean enabled;
    public static final String[] BUCKET_PROJECTION = {"_id", "bucket_id", "bucket_display_name"};
    public static final ShareHelper ALT_INSTANCE = new ShareHelper();
    public static final ShareHelper OTHER_INSTANCE = new ShareHelper();
    public static final String[] IMAGE_PROJECTION = {"_id", "_display_name", "datetaken", "bucket_display_name", "mime_type"};
    public static final vg0 FIRST_HELPER = new vg0(0);
    public static final ShareHelper INSTANCE = new ShareHelper();
    public static final dr0 SECOND_HELPER = new dr0(1);
    public static final int[] RECYCLER_VIEW_ATTRS = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};

    /**
     * Shares a file through an ACTION_SEND chooser, either limited to one app package or open to
     * any app.
     */
    public static final void shareToApp(Context context, String filePath, String mimeType, int social) {
        String packageName;
        Uri uri;
        Object result;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        // Social is a one-based value, so social minus one picks the case below.
        p0_2.b(social, "social");
        // 0 is not a valid social target
        if (social == 0) {
            // Throws a NullPointerException for a zero social value.
            throw null;
        }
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
            // This case shares without setPackage, so the chooser lists every app that accepts the
            // MIME type.
            case 3:
                try {
                    uri = MediaUtils.getUriForFile(context, new File(filePath));
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType(mimeType);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // The new-task flag lets a non-activity context start the chooser.
                    intent.addFlags(268435456);
                    // The read-URI flag lets the receiving app open the content URI.
                    intent.addFlags(1);
                    Intent chooser = Intent.createChooser(intent, "Share");
                    // The flags are repeated on the chooser itself, because the chooser is the
                    // intent actually started.
                    chooser.addFlags(268435456);
                    chooser.addFlags(1);
                    context.startActivity(chooser);
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                Throwable error = Result.a(result);
                if (error != null) {
                    Objects.requireNonNull(AppLogHolder.writer);
                    AppLogHolder.LogTree[] logTreeArr = AppLogHolder.trees;
                    int length = logTreeArr.length;
                    int index = 0;
                    while (index < length) {
                        // Priority 6 is Android's error level.
                        logTreeArr[index].log(6, error);
                        index++;
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Same flow as the general share, but setPackage limits the chooser to that package, for
     * example the Instagram app.
     */
    public static final void shareToPackage(Context context, String filePath, String mimeType, String packageName) {
        Object result;
        try {
            Uri uri = MediaUtils.getUriForFile(context, new File(filePath));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mimeType);
            intent.setPackage(packageName);
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.addFlags(268435456);
            intent.addFlags(1);
            Intent chooser = Intent.createChooser(intent, "Share");
            chooser.addFlags(268435456);
            chooser.addFlags(1);
            context.startActivity(chooser);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Throwable error = Result.a(result);
        if (error != null) {
            Objects.requireNonNull(AppLogHolder.writer);
            AppLogHolder.LogTree[] logTreeArr = AppLogHolder.trees;
            for (AppLogHolder.LogTree logTree : logTreeArr) {
                logTree.log(6, error);
            }
        }
    }

    @Override // fb.cq0
    public void d(Object obj) {
        ((lw) obj).c();
    }

    @Override
    public Object zza_2() {
        g0_2 holder = h0_2.b;
        return la_2.E.zza().u();
    }

    @Override
    public String e(String first, String second) {
        return null;
    }

    @Override // zh.CookieJar
    public List loadForRequest(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // No cookies are ever sent.
        return EmptyList.INSTANCE;
    }

    /**
     * Cookies from responses are dropped, so none are kept between requests.
     */
    @Override // zh.CookieJar
    public void saveFromResponse(HttpUrl url, List cookies) {
    }

    public ShareHelper() {
    }
}
