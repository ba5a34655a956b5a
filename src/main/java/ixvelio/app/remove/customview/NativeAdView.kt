/*
 * Shows an AdMob native ad inside a FrameLayout. The constructor inflates a layout whose root is
 * the SDK NativeAdView, checks the types of its children and registers them as asset views. bindAd
 * then fills those registered views from a loaded NativeAd and shows or hides the media view
 * according to an XML flag. It hands the ad to the SDK last.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings
import nativead.WidgetNativeAdBinding as ImagePickerBinding
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd.Image as ImageData
import com.google.android.gms.ads.nativead.NativeAd
import ixvelio.app.remove.R

class NativeAdView(
    context: Context,
    attrs: AttributeSet?
): FrameLayout(context, attrs) {

    private val binding: ImagePickerBinding
    /**
     * Read from the first NativeAdView styleable attribute when the view is constructed and
     * defaults to true if that attribute is absent.
     */
    private var mediaVisible: Boolean = true

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.NativeAdView,0, 0)
        try {
            mediaVisible = typedArray.getBoolean(0, true)
        } finally {
            typedArray.recycle()
        }

        // The layout is inflated without attaching it, so the returned view is the layout's own
        // root, which bindChildViews casts to the SDK NativeAdView.
        val v = LayoutInflater.from(context).inflate(R.layout.widget_native_ad, this, false)
        addView(v)
        binding = bindChildViews(v)
        (binding.adMedia as MediaView).setImageScaleType(ImageView.ScaleType.CENTER_CROP)

        // Register the asset views with the ad view
        val adView = binding.adView as com.google.android.gms.ads.nativead.NativeAdView
        // bindAd reads these registered views back rather than using binding, so a view not
        // registered here would make its cast there fail on null.
        adView.headlineView = binding.tvHeadline as TextView
        adView.bodyView = binding.tvBody as TextView
        adView.callToActionView = binding.btnAction as AppCompatButton
        adView.iconView = binding.imvIcon
        adView.priceView = binding.tvPrice as TextView
        adView.storeView = binding.tvStore as TextView
        adView.advertiserView = binding.tvAdvertiser as TextView
        adView.mediaView = binding.adMedia as MediaView
    }

    private fun bindChildViews(view: View): ImagePickerBinding {
        // Returns Nothing, so it can stand on the right of each elvis operator, and throws naming
        // the missing id's resource.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // An absent id reaches missingView, while a view of the wrong type throws
        // ClassCastException at the cast.
        val adMedia = ViewBindings.findChildViewById(view, R.id.adMedia) as MediaView? ?: missingView(R.id.adMedia)
        // If the inflated root is not the SDK NativeAdView, construction throws
        // ClassCastException.
        val adView = view as com.google.android.gms.ads.nativead.NativeAdView
        val btnAction = ViewBindings.findChildViewById(view, R.id.btnAction) as AppCompatButton? ?: missingView(R.id.btnAction)
        val imvIcon = ViewBindings.findChildViewById(view, R.id.imvIcon) as ImageView? ?: missingView(R.id.imvIcon)
        val providerInfo = ViewBindings.findChildViewById(view, R.id.providerInfo) as LinearLayout? ?: missingView(R.id.providerInfo)
        val tvAd = ViewBindings.findChildViewById(view, R.id.tvAd) as TextView? ?: missingView(R.id.tvAd)
        val tvAdvertiser = ViewBindings.findChildViewById(view, R.id.tvAdvertiser) as TextView? ?: missingView(R.id.tvAdvertiser)
        val tvBody = ViewBindings.findChildViewById(view, R.id.tvBody) as TextView? ?: missingView(R.id.tvBody)
        val tvHeadline = ViewBindings.findChildViewById(view, R.id.tvHeadline) as TextView? ?: missingView(R.id.tvHeadline)
        val tvPrice = ViewBindings.findChildViewById(view, R.id.tvPrice) as TextView? ?: missingView(R.id.tvPrice)
        val tvStore = ViewBindings.findChildViewById(view, R.id.tvStore) as TextView? ?: missingView(R.id.tvStore)
        // The same root view fills both the first and third arguments.
        return ImagePickerBinding(adView, adMedia, adView, btnAction, imvIcon, providerInfo, tvAd, tvAdvertiser, tvBody, tvHeadline, tvPrice, tvStore)
    }

    fun bindAd(ad: NativeAd) {
        val adView = binding.adView as com.google.android.gms.ads.nativead.NativeAdView
        val headlineView = adView.headlineView as TextView
        headlineView.text = ad.headline
        val bodyView = adView.bodyView as TextView
        bodyView.text = ad.body
        val callToActionView = adView.callToActionView as Button
        callToActionView.text = ad.callToAction
        val iconView = adView.iconView as ImageView
        // A null icon leaves a null drawable, which clears any icon from an earlier ad.
        iconView.setImageDrawable((ad.icon as ImageData?)?.drawable)
        val priceView = adView.priceView as TextView
        priceView.text = ad.price
        val storeView = adView.storeView as TextView
        storeView.text = ad.store
        val advertiserView = adView.advertiserView as TextView
        advertiserView.text = ad.advertiser
        // setMediaContent is only called with non-null content, but the view is made visible
        // either way.
        if (mediaVisible) {
            val mediaContent = ad.mediaContent
            if (mediaContent != null) {
                adView.mediaView?.setMediaContent(mediaContent)
            }
            adView.mediaView?.visibility = View.VISIBLE
        } else {
            adView.mediaView?.visibility = View.GONE
        }

        // Visibility follows the drawable rather than ad.icon alone, so an icon without a drawable
        // is hidden too.
        adView.iconView?.visibility =
            if ((ad.icon as ImageData?)?.drawable != null)
                View.VISIBLE
            else
                View.GONE

        // This is called after every asset view is filled, so the ad is attached to views that
        // already show its content.
        adView.setNativeAd(ad)
    }
}
