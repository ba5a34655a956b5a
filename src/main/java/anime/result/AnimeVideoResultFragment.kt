/*
 * Plays a video whose URI arrives as displayName in the shared view model's state, with a
 * thumbnail image shown over it until playback begins. The ExoPlayer exists only from onStart to
 * onStop; onStop saves the position, media item index and play-when-ready flag into fields that
 * onStart hands to the next player. The state collector sets and prepares a media item only while
 * the current player's timeline has no windows. A nested listener logs playback errors and shows
 * or hides the controller as playback starts and stops.
 */
package anime.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.util.launchRepeatedOnFragmentStarted
import coil.load
import databinding.AnimeVideoResultBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ixvelio.app.remove.R
import timber.log.Timber

class AnimeVideoResultFragment : Fragment(R.layout.fragment_anime_video_result) {

    companion object {
        private const val ZERO = 0
    }

    private val viewModel: AnimeResultViewModel by sharedViewModel()

    /**
     * Valid only between onCreateView and onDestroyView; requireNotNull throws if read outside
     * that span.
     */
    private val binding get() = requireNotNull(_binding)

    private var player: ExoPlayer? = null
    private var playWhenReady = true

    /**
     * Together with resumePositionMs, written by onStop and read by onStart; the first start
     * begins at item 0, position 0.
     */
    private var resumeWindowIndex: Int = ZERO
    private var resumePositionMs: Long = ZERO.toLong()

    private var _binding: AnimeVideoResultBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout id passed to the Fragment constructor makes super inflate the view, so the
        // binding only wraps it instead of inflating again.
        val view = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        _binding = AnimeVideoResultBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the binding does not outlive the view it wraps.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        binding.videoView.setControllerAutoShow(false)
        // A fresh player is built on each start because onStop releases the previous one.
        player = ExoPlayer.Builder(requireContext())
            .build()
            .also { exoPlayer ->
                binding.videoView.player = exoPlayer
                exoPlayer.playWhenReady = playWhenReady
                // Restores the saved spot, e.g. after stopping at 12000 ms on item 0, the new
                // player seeks to item 0 at 12000 ms.
                exoPlayer.seekTo(resumeWindowIndex, resumePositionMs)
                exoPlayer.addListener(ExoplayerPlayListener())
            }
    }

    override fun onStop() {
        super.onStop()
        player?.let { exoPlayer ->
            resumePositionMs = exoPlayer.currentPosition
            resumeWindowIndex = exoPlayer.currentMediaItemIndex
            playWhenReady = exoPlayer.playWhenReady
            exoPlayer.release()
        }
        // Null makes onPause, onResume and the state collector skip player calls until the next
        // onStart.
        player = null
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchRepeatedOnFragmentStarted {
            viewModel.uiState.collectLatest { state ->
                binding.thumbnail.load(state.currentResult?.animeImagePath.orEmpty())
                // The thumbnail stays visible while loading is in progress or while no video URI
                // exists yet.
                binding.thumbnail.isVisible = state.hasProgress() || state.displayName.isEmpty()
                if (state.displayName.isNotEmpty()) {
                    // An empty timeline means this player has no media yet, so later state
                    // emissions do not reset a player already holding media.
                    if ((player == null) || (player?.currentTimeline?.windowCount ?: 0 <= 0)) {
                        val videoUri = state.displayName
                        // Passing false keeps the current item index and position, so the seek
                        // made in onStart still applies.
                        player?.setMediaItems(listOf(MediaItem.fromUri(videoUri)), false)
                        player?.prepare()
                    }
                }
            }
        }
        // Called after the collector is set up, so states produced by loading reach it.
        viewModel.load()
    }

    inner class ExoplayerPlayListener : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            Timber.e(error)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    // Waits half a second after playback starts before hiding the controls of the video
                    // view; the job is cancelled if the view stops first.
                    delay(500)
                    binding.videoView.hideController()
                }
                // Hidden once playback starts; nothing here shows it again.
                binding.thumbnailBackground.isVisible = false
            } else {
                // The controller reappears whenever playback pauses, ends or stalls.
                binding.videoView.showController()
            }
        }
    }
}
