package ixvelio.app.remove.screen.developer

import android.os.Bundle
import app.dialogs.BaseActivity
import ixvelio.app.remove.R

/**
 * The developer log viewer (staging builds only).
 * Skeleton until that screen's issue lands: it shows its layout root.
 */
class DeveloperActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer)
    }

    companion object {
        /** Read by the merged listeners before they use this screen (an R8 class-init read). */
        const val CLASS_INIT = 0
    }
}
