/*
 * Shows the exit layout, then after one second on the main thread finishes this activity and every
 * activity below it in the same task through finishAffinity.
 */
package ixvelio.app.remove.screen.home

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixvelio.app.remove.R

class ExitAppActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_exit_app)
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            finishAffinity()
        }
    }
}
