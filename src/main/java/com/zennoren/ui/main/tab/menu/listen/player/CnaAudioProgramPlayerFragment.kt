/*
 * Shows the current audio program in an expanded bottom sheet and drives it through the activity's
 * MediaControllerCompat and PlayerCallbacks. onViewCreated wires the buttons and seek bar and
 * registers controllerCallback, so metadata and playback-state changes update the title, image,
 * duration, progress and loading state. It also subscribes to the activity-scoped
 * MediaPlaybackViewModel for seek-bar progress and chapter markers. Seek-bar and chapter positions
 * are in milliseconds. onDestroyView unregisters the callback and drops the controller and
 * binding, so no update reaches a destroyed view.
 */
package com.zennoren.ui.main.tab.menu.listen.player

import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AudioProgramPlayerBinding
import app.util.isConnectingOrBuffering
import app.util.isPlaying
import app.util.loadImage
import chapters.ChapterAdapter
import chapters.PlayerCallbacks
import com.zennoren.R
import com.zennoren.model.MediaPlaybackInfo
import com.zennoren.ui.MediaPlaybackViewModel
import com.zennoren.util.formatSeconds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Full-screen player of the audio program that the floating audio program player stands for. It
 * follows the activity's media controller; seeks and progress go to the activity's
 * [PlayerCallbacks]. The episode's chapters (the server's chapter markers) list under it, the
 * playing one marked; a tap on one seeks to its start.
 */
class CnaAudioProgramPlayerFragment : BottomSheetDialogFragment() {

	private var binding: AudioProgramPlayerBinding? = null
	private var controller: MediaControllerCompat? = null
	private val mediaPlaybackViewModel: MediaPlaybackViewModel by activityViewModels()
	/**
	 * Only the chapter's timestamp is used. A tap seeks there through the activity, or does
	 * nothing when the activity does not implement PlayerCallbacks.
	 */
	private val chapterAdapter = ChapterAdapter { timestamp, _, _ -> playerCallbacks?.onSeekTo(timestamp) }

	/**
	 * Looked up on each use, so it is null while detached or when the activity is not a
	 * PlayerCallbacks.
	 */
	private val playerCallbacks: PlayerCallbacks?
		get() = activity as? PlayerCallbacks

	private val controllerCallback = object : MediaControllerCompat.Callback() {
		override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
			updateMetadata(metadata)
		}

		override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
			updatePlaybackState(state)
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return AudioProgramPlayerBinding.inflate(inflater, container, false).apply {
			binding = this
		}.root
	}

	override fun onStart() {
		super.onStart()
		dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
			BottomSheetBehavior.from(sheet).apply {
				// The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it
				// instead of stopping at the peek height.
				state = BottomSheetBehavior.STATE_EXPANDED
				skipCollapsed = true
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupViews()
		// Without a connected media controller the sheet shows no program and its buttons do
		// nothing.
		controller = MediaControllerCompat.getMediaController(requireActivity())?.also {
			it.registerCallback(controllerCallback)
			updateMetadata(it.metadata)
			updatePlaybackState(it.playbackState)
		}
		// While playing, the position moves with the activity's seek-bar updates.
		mediaPlaybackViewModel.seekBarProgressLive.observe(viewLifecycleOwner) { position ->
			binding?.programProgress?.progress = position
			// Keeps the chapter highlight on the same millisecond position that the seek bar
			// shows.
			chapterAdapter.highlightChapterAt(position.toLong())
		}
		viewLifecycleOwner.lifecycleScope.launch {
			mediaPlaybackViewModel.chapterMarkers.collect { chapters ->
				chapterAdapter.submitList(chapters)
				// The empty-state text shows only when the marker list is empty.
				binding?.chaptersEmptyText?.isVisible = chapters.isEmpty()
			}
		}
	}

	private fun setupViews() {
		binding?.apply {
			handlebar.setOnClickListener { dismiss() }
			chaptersList.layoutManager = LinearLayoutManager(requireContext())
			chaptersList.adapter = chapterAdapter
			playPauseIcon.setOnClickListener {
				val transportControls = controller?.transportControls ?: return@setOnClickListener
				// Toggles on the controller's current state; anything other than playing, a null
				// state included, sends play.
				if (controller?.playbackState?.isPlaying == true) {
					transportControls.pause()
				} else {
					transportControls.play()
				}
			}
			forwardIcon.setOnClickListener {
				// Both skip buttons pass the program length in milliseconds to onSeekRelative,
				// with true for forward and false for backward.
				playerCallbacks?.onSeekRelative(programProgress.max.toLong(), true)
			}
			backwardIcon.setOnClickListener {
				playerCallbacks?.onSeekRelative(programProgress.max.toLong(), false)
			}
			programProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
				// Fires for drags and for position updates set in code alike, so the elapsed label
				// follows both.
				override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
					// Progress is in milliseconds; the label shows whole seconds.
					startText.text = formatSeconds(progress / 1000)
				}

				override fun onStartTrackingTouch(seekBar: SeekBar?) {}

				override fun onStopTrackingTouch(seekBar: SeekBar?) {
					// Seeks once when the drag ends rather than on every change, so a drag moves
					// only the label until release.
					playerCallbacks?.onSeekTo(programProgress.progress.toLong())
				}
			})
		}
	}

	private fun updateMetadata(metadata: MediaMetadataCompat?) {
		// Null metadata leaves the current title, image and duration unchanged.
		val info = metadata?.let { MediaPlaybackInfo.fromMetadata(it) } ?: return
		binding?.apply {
			titleText.text = info.title
			podcastTitle.text = info.title
			episodeTitle.text = info.subtitle
			imageView.loadImage(info.imageUrl)
			val durationSeconds = info.durationInSeconds ?: 0L
			// The duration in seconds becomes the seek bar's max in milliseconds: 90 seconds gives
			// 90000 and the end label shows 90 seconds. A missing duration gives 0.
			programProgress.max = TimeUnit.SECONDS.toMillis(durationSeconds).toInt()
			endText.text = formatSeconds(durationSeconds.toInt())
		}
	}

	private fun updatePlaybackState(state: PlaybackStateCompat?) {
		state ?: return
		binding?.apply {
			val isLoading = state.isConnectingOrBuffering
			// While connecting or buffering, the loading bar takes the place of the play/pause
			// button.
			playerLoadingBar.isVisible = isLoading
			playPauseIcon.isVisible = !isLoading
			playPauseIcon.isSelected = state.isPlaying
			// A negative position means unknown, so the progress and the highlight keep their last
			// values.
			if (state.position >= 0) {
				programProgress.progress = state.position.toInt()
				chapterAdapter.highlightChapterAt(state.position)
			}
		}
		// Progress updates are asked of the activity only while playing; this step runs even when
		// the binding is gone.
		if (state.isPlaying) {
			playerCallbacks?.onPlaybackProgress()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The controller outlives this view, so the callback is removed here to stop it updating a
		// released binding.
		controller?.unregisterCallback(controllerCallback)
		controller = null
		binding = null
	}
}
