package ixvelio.app.remove.screen.enhance

import android.os.Bundle
import app.dialogs.BaseActivity
import enhance.EnhanceImageViewModel
import ixvelio.app.remove.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The enhance screen (upscale, faces, before/after, save), opened from the image picker. Skeleton
 * until the enhance issue lands: it shows its layout root; the members the shared listeners call
 * are declared and filled by that issue.
 */
class EnhanceImageActivity : BaseActivity() {
    override val viewModel: EnhanceImageViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enhance_image)
    }

    fun isImageReady(): Boolean = TODO("Filled by the enhance issue")

    fun hideTutorial(): Unit = TODO("Filled by the enhance issue")

    fun dismissTutorial(): Unit = TODO("Filled by the enhance issue")

    fun onBeforeAfterTutorialDone(): Unit = TODO("Filled by the enhance issue")

    fun onSelectModelTutorialDone(): Unit = TODO("Filled by the enhance issue")

    fun saveImage(): Unit = TODO("Filled by the enhance issue")

    fun showRewardAdAndSave(): Unit = TODO("Filled by the enhance issue")

    companion object {
        /** Read by the merged listeners before they use this screen (an R8 class-init read). */
        const val CLASS_INIT = 0
    }
}
