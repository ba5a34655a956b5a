package ixvelio.app.remove.screen.restyle

import android.os.Bundle
import app.dialogs.BaseActivity
import app.restyle.RestyleViewModel
import ixvelio.app.remove.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The restyle screen (art styles, compare, save), opened from the image picker. Skeleton until the
 * restyle issue lands: it shows its layout root; the members the shared listeners call are
 * declared and filled by that issue.
 */
class RestyleActivity : BaseActivity() {
    override val viewModel: RestyleViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_restyle)
    }

    fun isRewardAdRequired(): Boolean = TODO("Filled by the restyle issue")

    fun showRewardAd(): Unit = TODO("Filled by the restyle issue")

    fun onRewardAdUnavailable(): Unit = TODO("Filled by the restyle issue")

    companion object {
        /** Read by the merged listeners before they use this screen (an R8 class-init read). */
        const val CLASS_INIT = 0
    }
}
