package ixvelio.app.remove.screen.anime.effects

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialogs.BaseActivity
import ixvelio.app.remove.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.effects.EffectSelectionViewModel

/**
 * The anime style picker, the anime tool's first screen (Home opens it once storage access is
 * granted). Skeleton until that screen's issue lands: it shows its layout root.
 */
class EffectSelectionActivity : BaseActivity() {
    override val viewModel: EffectSelectionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_effect_selection)
    }

    companion object {
        /** Opens the style picker; [shouldSendResult] is passed on as SHOULD_SEND_RESULT. */
        fun start(context: Context, shouldSendResult: Boolean) {
            context.startActivity(
                Intent(context, EffectSelectionActivity::class.java)
                    .putExtra("SHOULD_SEND_RESULT", shouldSendResult)
            )
        }
    }
}
