/*
 * Stand-in for MediaView: a plain FrameLayout; the stand-in's ads carry no media to draw. Part of
 * the stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served
 * by any registry here): ads load at once (callbacks on the main looper), a shown ad reports
 * shown, then its reward (rewarded ads), then dismissed. It draws and sends nothing.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }

    /**
     * Does nothing here, whereas the SDK's MediaView shows this media.
     */
    public void setMediaContent(MediaContent mediaContent) {
    }
}
