/*
 * Runs the listen player screen, which plays through the activity-scoped MediaPlaybackViewModel
 * and keeps its controls in step with that model and with the system music volume. onViewCreated
 * wires the controls and observers first, then registers a VolumeObserver on system settings, and
 * only then asks the view model to play the component and uuid from the navigation args. The seek
 * bar is a two-way volume slider: dragging it sets the stream volume, and settings changes push
 * the new level back into it.
 */
package com.zennoren.ui.main.tab.menu.listen.player

import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.binding.MiniPlayerBinding2
import app.util.createBroadcastShareIntent
import app.util.dateString
import app.util.getAudioManager
import app.util.isConnectingOrBuffering
import app.util.isError
import app.util.isPlaying
import chapters.ListenPlayerArgs
import chapters.VolumeObserver
import com.zennoren.R
import com.zennoren.model.EventObserver
import com.zennoren.model.PlaybackInfoPayload
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.MediaPlaybackViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MeListenPlayerFragment : BaseFragment<MiniPlayerBinding2>() {

    private val viewModel by activityViewModels<MediaPlaybackViewModel> { viewModelFactory }
    val args by navArgs<ListenPlayerArgs>()
    /**
     * Work runs on the IO dispatcher under its own Job, which is cancelled in onDestroy rather
     * than with the view.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())
    private var contentObserver: VolumeObserver? = null

    override fun getRecyclerViews(): List<RecyclerView>? = null

    override fun createViewBinding(view: View): MiniPlayerBinding2 {
        return MiniPlayerBinding2.bind(view)
    }

    /**
     * Each call runs off the main thread: it fetches the current tid from the view model, then
     * reports a live landing to analytics with the view model's uuid and dateString(0).
     */
    fun triggerSectionMediaAPI() {
        coroutineScope.launch {
            viewModel.getcurrentTid()
            analyticsManager.trackLiveLanding(
                "/listen",
                171601,
                "cna",
                viewModel.getUuid(),
                dateString(0)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_me_listen_player,
            container,
            false
        )
    }

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters from the application context's resolver, the one used to register, and
        // clears the field so that a new view registers a fresh observer.
        contentObserver?.apply {
            requireContext().applicationContext.contentResolver.unregisterContentObserver(this)
        }
        contentObserver = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPlayerControls()
        contentObserver = VolumeObserver(
            requireContext(), Handler(Looper.getMainLooper())
        ) {
            viewBinding?.seekBar?.progress = it
        }
        // notifyForDescendants is true, so changes under any system setting, including the volume,
        // reach the observer.
        requireContext().applicationContext.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true,
            contentObserver!!
        )
        viewModel.setComponentIdAndPlay(args.componentId, args.uuid)
        viewModel.hideLoading()
    }

    /** Back to the tabs, the root of the main screens. */
    private fun navigateToRoot() {
        findNavController().popBackStack(R.id.mainFragment, false)
    }

    private fun bindPlayerControls() {
        viewBinding?.apply {
            title.isSelected = true
            ivBack.setOnClickListener {
                // Loading is shown before the pop, and inclusive false leaves mainFragment itself
                // on the back stack.
                viewModel.showLoading()
                navigateToRoot()
            }
            ivShare.setOnClickListener {
                requireContext().let {
                    val shareIntent = it.createBroadcastShareIntent("http://www.news.example/listen")
                    it.startActivity(shareIntent)
                }
            }
            val audioManager = requireContext().getAudioManager()
            // max is set before progress so that the current volume lies inside the stream's
            // range. Both are set before the listener is attached, so this first fill does not
            // call setStreamVolume.
            seekBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            seekBar.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // fromUser is not checked, so progress set by the volume observer also sets the
                // volume here.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        progress,
                        AudioManager.FLAG_PLAY_SOUND
                    )
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
                override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
            })
        }
        viewModel.playbackStateLive.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            viewBinding?.apply {
                // Null states are skipped. While the stream is connecting or buffering, the
                // spinner replaces the play/pause button, and a landing is tracked once for each
                // such state delivered.
                val isLoading = state.isConnectingOrBuffering
                if (isLoading) {
                    triggerSectionMediaAPI()
                }
                pbLoading.isVisible = isLoading
                ivPlayPause.isVisible = isLoading.not()
                val isPlaying = state.isPlaying
                ivPlayPause.isSelected = isPlaying
                // The listener is replaced on every state and captures that state's isPlaying, so
                // a tap pauses if the latest state was playing and calls playRadio otherwise.
                ivPlayPause.setOnClickListener {
                    if (isPlaying) {
                        viewModel.pausePlayback()
                    } else {
                        viewModel.playRadio()
                    }
                }
                // On an error state, onError gets a block that calls playRadio again.
                if (state.isError) onError(null, true) { viewModel.playRadio() }
            }
        }
        viewModel.playbackInfoLive.observe(viewLifecycleOwner) {
            // Only Data payloads update the title and time text; any other payload leaves the last
            // shown text in place.
            when (it) {
                is PlaybackInfoPayload.Data -> {
                    val data = it.data
                    viewBinding?.apply {
                        this.title.text = data.title
                        this.time.text = data.subtitle
                    }
                }

                else -> Unit
            }
        }

        // Each refresh event from the main UI view model shows the loading state again.
        mainUiViewModel.refreshSharedFlowLive.observe(viewLifecycleOwner, EventObserver {
            viewModel.showLoading()
        })
    }

}
