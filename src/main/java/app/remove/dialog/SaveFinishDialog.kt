/*
 * Shows the full-screen screen that appears after an image is saved: a preview, its resolution and
 * file size, up to four other enabled tools from remote config, an optional one-shot native ad and
 * a Pro upsell. The host sets the callbacks, imageUri, imageSize and selectedTool before the view
 * is created, because onViewCreated reads them only once. The close button cancels the dialog,
 * which reaches cancelCallback through onCancel. The other buttons hand control back through
 * closeCallback, homeCallback or actionCallback. The binding is inflated lazily, and onCreateView
 * returns its root as the dialog's content.
 */
package app.remove.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.media3.RemoteConfigRepository
import app.util.isProUser
import util.isTrue
import app.util2.hide
import app.util2.show
import coil.load
import java.io.FileNotFoundException
import java.text.DecimalFormat
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.DialogSaveFinishBinding
import ixvelio.app.remove.repository.AdsService
import app.player.controls.MultiActionClickListener

class SaveFinishDialog : DialogFragment() {

    /**
     * The binding is created on first access with no parent, and every later access in this
     * fragment gets the same view tree.
     */
    val binding by lazy {
        DialogSaveFinishBinding.bind(
            layoutInflater.inflate(R.layout.dialog_save_finish, null, false)
        )
    }

    @JvmField var closeCallback: (() -> Unit)? = null
    @JvmField var homeCallback: (() -> Unit)? = null
    @JvmField var actionCallback: (() -> Unit)? = null
    @JvmField var cancelCallback: (() -> Unit)? = null
    @JvmField var onActionSelected: ((ToolKind) -> Unit)? = null

    /** URI ảnh đã lưu */
    var imageUri: Uri? = null
    var imageSize: Pair<Int, Int>? = null
    /**
     * The key of this tool is matched against each service's id so that the tool just used is left
     * out of the suggestions.
     */
    var selectedTool: ToolKind? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Stretches the window to full screen with a transparent background, so only the layout's own
     * views decide what is drawn.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Let the window draw the system bar backgrounds
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.let {
            it.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        }

        // Fullscreen layout makes the content draw under the status bar, so the insets listener
        // below pads the top by the status bar height.
        binding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        binding.root.setOnApplyWindowInsetsListener { v, windowInsets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                val insets = windowInsets.systemWindowInsetTop
                v.setPadding(v.paddingLeft, insets, v.paddingRight, v.paddingBottom)
            }
            windowInsets
        }

        // Close button
        binding.btnClose.setOnClickListener { dialog?.cancel() ?: dismissAllowingStateLoss() }

        // New image button
        binding.vNew.setOnClickListener { closeCallback?.invoke() }

        // Share button
        binding.tvShare.setOnClickListener { homeCallback?.invoke() }

        // Go Pro
        binding.unlockPro.setOnClickListener(MultiActionClickListener(this, 2))

        /* ─────────── Service List ─────────── */
        val services = RemoteConfigRepository.servicesConfig
            .services
            .asSequence()
            .filter { it.enable }
            .filterNot { it.service == selectedTool?.key }
            .sortedWith(ServicePositionComparator())
            .distinctBy { it.service }
            .take(4)
            .toList()

        // GridLayoutManager rejects a span count below 1, so an empty list still gets one column;
        // with 3 services there are 3 equal columns in a single row.
        val spanCount = services.size.coerceAtLeast(1)   // ★ span = số service
        binding.rvServices.layoutManager =
            GridLayoutManager(requireContext(), spanCount)

        /* ve divider khi count = 2 */
        binding.viewDivider.isVisible = services.size == 2
        // The services are enabled, not the current tool, ordered by the comparator, reduced to
        // the first entry per service id after sorting, and capped at 4.
        binding.rvServices.withModels(ServiceListBuilder(services, this))

        // ── Tải ảnh vào ImageView ─────────────────────────────────────────────
        imageUri?.let { uri ->
            binding.imgResult.load(uri)
            // If imageSize was never set, this reads "0x0".
            val resolution = String.format("%dx%d", imageSize?.first ?: 0, imageSize?.second ?: 0)

            // Kích thước file: thử AssetFileDescriptor trước, sau đó cột _size của content provider
            val contentResolver = requireContext().contentResolver
            // AssetFileDescriptor.length is -1 (UNKNOWN_LENGTH) when the provider cannot tell the
            // size, and a missing file also ends up as -1, which triggers the _size query below.
            var length = try {
                contentResolver.openAssetFileDescriptor(uri, "r")
            } catch (e: FileNotFoundException) {
                null
            }?.use { it.length } ?: -1L
            if (length == -1L) {
                var queriedSize = -1L
                // The _size column is queried only for content URIs, so a file URI whose
                // descriptor gave no length keeps -1.
                if (uri.scheme.equals("content", ignoreCase = false)) {
                    contentResolver.query(uri, arrayOf("_size"), null, null, null)?.use { cursor ->
                        val columnIndex = cursor.getColumnIndex("_size")
                        if (columnIndex != -1) {
                            cursor.moveToFirst()
                            try {
                                // Any error reading the column is swallowed, and the size stays
                                // -1.
                                queriedSize = cursor.getLong(columnIndex)
                            } catch (e: Throwable) {
                                // size stays unknown
                            }
                        }
                    }
                }
                length = queriedSize
            }
            // An unknown or zero size shows as "0" with no unit.
            val sizeText = if (length <= 0L) {
                "0"
            } else {
                val units = arrayOf("B", "KB", "MB", "GB", "TB")
                val size = length.toDouble()
                // The unit index is floor(log base 1024 of the byte count): 1536 bytes gives
                // 1.058, so index 1 and 1536/1024 = "1.5 KB"; 500 bytes gives index 0 and "500 B".
                val digitGroups = (Math.log10(size) / Math.log10(1024.0)).toInt()
                DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups.toDouble())) +
                    " " + units[digitGroups]
            }
            binding.tvOutputSize.text =
                getString(R.string.popup_saved_image_output_format, resolution, sizeText)
        }

        val miniNativeAd = binding.miniNativeAd
        // The ad slot starts hidden and is shown only when an ad is actually bound below.
        miniNativeAd.hide()

        binding.unlockPro.isVisible = !isProUser()

        // Home button
        binding.btnHome.setOnClickListener {
            // Without an actionCallback, the home button finishes the hosting activity instead of
            // only closing the dialog.
            actionCallback?.invoke() ?: run {
                activity?.finish()
            }
        }

        // ★ show mini Native theo config
        val nativeConfig = RemoteConfigRepository.nativeAdsConfig
        // The ad is shown only if the remote flag passes isTrue and a preloaded ad is waiting in
        // AdsService.
        if (nativeConfig?.savedImagePopupEnabled.isTrue()) {
            AdsService.saveNativeAd?.let { ad ->
                miniNativeAd.binding.adView.apply {
                    (headlineView   as TextView).text = ad.headline
                    (bodyView       as TextView).text = ad.body
                    (callToActionView as Button).text = ad.callToAction
                    (iconView       as ImageView).setImageDrawable(ad.icon?.drawable)
                    setNativeAd(ad)
                }
                miniNativeAd.show()
                // Clearing the shared slot means a later dialog will not bind this same ad again.
                AdsService.saveNativeAd = null // tránh tái sử dụng
            }
        }
    }

    /**
     * This runs for any cancel of the dialog, including the close button above. It does not run
     * when the fragment is dismissed directly.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelCallback?.invoke()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each tool carries its icon, its title and the key that is compared with remote-config
     * service ids.
     */
    enum class ToolKind(
        @DrawableRes val iconRes: Int,
        @StringRes  val titleRes: Int,
        val key: String
    ) {
        REMOVE_OBJECTS(
            R.drawable.ic_remove_object,
            R.string.banner_removal_title,
            "remove_object"
        ),
        ENHANCE(R.drawable.ic_enhance_image,   R.string.banner_enhance_title, "enhance_image"),
        RESTYLE(R.drawable.ic_restyle,         R.string.banner_restyle_title, "restyle"),
        ANIME(R.drawable.ic_restyle,         R.string.banner_anime_title, "anime")
    }
}
