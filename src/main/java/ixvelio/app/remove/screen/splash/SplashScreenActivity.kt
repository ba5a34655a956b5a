/*
 * Shows the splash layout while data loads, then fades the screen out once the view model reports
 * it is ready. onCreate drops duplicate launcher starts, binds three required views by hand and
 * starts loading the banner animation. It then starts two collectors on the shared view model, one
 * mapping isLoading to the progress view's visibility and one starting the fade when isReady is
 * true, and launches LoadDataCoroutine with the same view model. onResume separately starts
 * AliveMonitorService while a preferences flag reads true.
 */
package ixvelio.app.remove.screen.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.databinding.ActivitySplashScreenBinding
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.util.launchRepeatedOnActivityStarted
import app.util2.fadeOut
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieCompositionFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.customview.ProgressView
import ixvelio.app.remove.util.AliveMonitorService
import lorsaria.LoadDataCoroutine
import lorsaria.SplashScreenViewModel
import lorsaria.ToolbarFadeEnd
import timber.log.Timber

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : AppCompatActivity() {

    private val viewModel: SplashScreenViewModel by viewModel()
    lateinit var binding: ActivitySplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A launcher MAIN intent reaching an instance that is not the task root means the task
        // already has activities below it, so this copy finishes instead of stacking a second
        // splash on top.
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action.equals("android.intent.action.MAIN")
        ) {
            finish()
            return
        }

        // Bind the views by hand; a missing view fails the same way generated view binding does
        val view = layoutInflater.inflate(R.layout.activity_splash_screen, null, false)
        // id tracks which lookup is running, so the exception below names the first missing view:
        // if only loading_progress is absent, the message names loading_progress.
        var id = R.id.imvCopyright
        val imvCopyright = ViewBindings.findChildViewById<ImageView>(view, R.id.imvCopyright)
        if (imvCopyright != null) {
            id = R.id.loading_progress
            val loadingProgress = ViewBindings.findChildViewById<ProgressView>(view, R.id.loading_progress)
            if (loadingProgress != null) {
                id = R.id.vAppName
                val vAppName = ViewBindings.findChildViewById<LinearLayout>(view, R.id.vAppName)
                if (vAppName != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    val root = view as ConstraintLayout
                    binding = ActivitySplashScreenBinding(root, imvCopyright, loadingProgress, vAppName)
                    setContentView(root)

                    // The returned task is discarded, so this call just begins loading the banner
                    // animation before it is shown.
                    LottieCompositionFactory.fromRawRes(this, R.raw.home_banner)

                    launchRepeatedOnActivityStarted {
                        // collectLatest cancels unfinished handling of an older value, so only the
                        // latest loading state is applied.
                        viewModel.isLoading.collectLatest {
                            (binding.loadingProgress as ProgressView).visibility = if (it) View.VISIBLE else View.GONE
                        }
                    }

                    launchRepeatedOnActivityStarted {
                        viewModel.isReady.collectLatest { ready ->
                            if (ready) {
                                (binding.root as ConstraintLayout).fadeOut(
                                    300L,
                                    onEnd = ToolbarFadeEnd(this@SplashScreenActivity),
                                )
                            }
                        }
                    }

                    // Launched in this activity's lifecycle scope, so the load ends with the
                    // activity and starts again when it is recreated.
                    lifecycleScope.launch {
                        LoadDataCoroutine(viewModel, this@SplashScreenActivity).load()
                    }
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, and a missing first_launch key reads as true, so the
        // service start is attempted on each resume until the flag is stored as false.
        if (IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .getBoolean("first_launch", true)
        ) {
            // startService can throw when the app may not start a service, for example from the
            // background; the failure is logged and the activity carries on.
            try {
                startService(Intent(this, AliveMonitorService::class.java))
            } catch (ignored: RuntimeException) {
                Timber.tag("LogService").e(null as Throwable?, "unable to start service")
            }
        }
    }
}
