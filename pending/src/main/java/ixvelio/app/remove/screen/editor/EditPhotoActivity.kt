package ixvelio.app.remove.screen.editor

import android.os.Bundle
import app.dialogs.BaseActivity
import app.editor.handlers.EditPhotoViewModel
import ixvelio.app.remove.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The remove-objects editor (scan, brush, erase, save), opened from the image picker. Skeleton
 * until the editor's issue lands: it shows its layout root; the members the shared listeners call
 * are declared and filled by that issue.
 */
class EditPhotoActivity : BaseActivity() {
    override val viewModel: EditPhotoViewModel by viewModel()

    /** Log tag of the editor's clicks. */
    @JvmField
    val logTag = "EditPhotoActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_photo)
    }

    fun getSessionId(): String? = TODO("Filled by the editor's issue")

    fun getImageIdentifier(): String? = TODO("Filled by the editor's issue")

    fun dismissTutorial(): Unit = TODO("Filled by the editor's issue")

    fun dismissBrushTutorial(): Unit = TODO("Filled by the editor's issue")

    fun openAutoAi(): Unit = TODO("Filled by the editor's issue")

    fun openBrush(): Unit = TODO("Filled by the editor's issue")

    fun prepareSpotlight(): Unit = TODO("Filled by the editor's issue")

    fun prepareBrushSpotlight(): Unit = TODO("Filled by the editor's issue")

    fun onSheetContinueClick(): Unit = TODO("Filled by the editor's issue")

    fun shouldShowRewardAd(): Boolean = TODO("Filled by the editor's issue")

    fun showRewardAd(): Unit = TODO("Filled by the editor's issue")

    fun onRewardAdUnavailable(): Unit = TODO("Filled by the editor's issue")

    companion object {
        /** Read by the merged listeners before they use the editor (an R8 class-init read). */
        const val CLASS_INIT = 0
    }
}
