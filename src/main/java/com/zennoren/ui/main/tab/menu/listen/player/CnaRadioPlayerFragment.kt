/*
 * Shows a radio player as a bottom sheet that fills the screen below the status bar, with the
 * current programme, the next programme, a play/pause toggle and a volume slider. Content arrives
 * from two activity-scoped view models: LiveData for playback state and info, and flows for the
 * next programme and configuration changes. Volume is synced both ways: the slider sets the music
 * stream, and a settings content observer pushes system changes back into the slider. The observer
 * is registered in onViewCreated and removed in onDestroyView, just before the binding is cleared.
 * Creation hides the shared loading indicator and dismissal shows it again.
 */
package com.zennoren.ui.main.tab.menu.listen.player

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import chapters.VolumeObserver
import com.zennoren.R
import com.zennoren.content.model.RadioProgramme
import com.zennoren.model.PlaybackInfoPayload
import com.zennoren.ui.MediaPlaybackViewModel
import com.zennoren.ui.main.MainUiViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.RadioPlayerBinding
import app.util.DeviceUtils
import app.util.isConnectingOrBuffering
import app.util.isPlaying
import app.util.loadImage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@SuppressLint("InternalInsetResource", "DiscouragedApi")
class CnaRadioPlayerFragment : BottomSheetDialogFragment()  {

	/**
	 * Set only between onCreateView and onDestroyView, so every access uses safe calls and updates
	 * arriving without a view are dropped.
	 */
	private var binding: RadioPlayerBinding? = null
	private val mediaPlaybackViewModel: MediaPlaybackViewModel by activityViewModels()
	private val mainUiViewModel: MainUiViewModel by activityViewModels()
	/**
	 * Kept so the same instance can be unregistered later; null whenever nothing is registered.
	 */
	private var volumeObserver: VolumeObserver? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return RadioPlayerBinding.inflate(inflater, container, false).apply {
			binding = this
		}.root
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// Reverses the hideLoading call made in onCreate.
		mediaPlaybackViewModel.showLoading()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		mediaPlaybackViewModel.hideLoading()
	}

	override fun onStart() {
		super.onStart()

		configureBottomSheet()
	}

	private fun configureBottomSheet() {
		dialog?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
			layoutParams = layoutParams.apply {
				width = ViewGroup.LayoutParams.MATCH_PARENT
				height = getSheetHeight()
			}

			BottomSheetBehavior.from(this).apply {
				state = BottomSheetBehavior.STATE_EXPANDED
				// With no peek height and skipCollapsed, dragging down hides the sheet instead of
				// stopping at a collapsed height.
				peekHeight = 0
				isHideable = true
				skipCollapsed = true
			}
		}
	}

	private fun getSheetHeight(): Int {
		val displayMetrics = resources.displayMetrics
		// Example: a 2400 px tall display with a 96 px status bar gives a 2304 px sheet.
		return displayMetrics.heightPixels - getStatusBarHeight()
	}

	private fun getStatusBarHeight(): Int {
		// getIdentifier returns 0 when the platform has no such dimension, which the check below
		// turns into a zero height.
		val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
		// If resource ID is valid (greater than 0), return the dimension size, else return 0
		return if (resourceId > 0) {
			resources.getDimensionPixelSize(resourceId)
		} else {
			0
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupViews()
		observeViewModels()
		registerVolumeObserver()
	}

	// Listen for system volume changes so the SeekBar stays in sync
	private fun registerVolumeObserver() {
		volumeObserver = VolumeObserver(requireContext(), Handler(Looper.getMainLooper())) { volume ->
			updateVolumeProgress(volume)
		}
		// Passing true for descendants means a change under any system settings URI reaches the
		// observer.
		requireContext().contentResolver.registerContentObserver(
			Settings.System.CONTENT_URI,
			true,
			volumeObserver!!
		)
	}

	// Update the SeekBar progress to reflect the new volume
	private fun updateVolumeProgress(volume: Int) {
		// Setting progress in code also fires onProgressChanged, which writes the same value back
		// to the stream.
		binding?.seekBar?.progress = volume
	}

	private fun observeViewModels() {
		mediaPlaybackViewModel.playbackStateLive.observe(viewLifecycleOwner) { state ->
			state?.let { updatePlaybackState(it) }
		}

		mediaPlaybackViewModel.playbackInfoLive.observe(viewLifecycleOwner) { info ->
			info?.let { updatePlaybackInfo(it) }
		}

		// These run in the fragment's lifecycleScope, not the view's, so they can outlive the
		// view; the safe calls on binding absorb that.
		lifecycleScope.launch {
			mediaPlaybackViewModel.radioProgrammeFlow.collectLatest { programme ->
				if (programme == null) {
					binding?.nextProgramContainer?.visibility = View.GONE
				} else {
					bindProgramme(programme)
				}
			}
		}

		lifecycleScope.launch {
			// Any emission, whatever its value, closes the sheet.
			mainUiViewModel.onConfigurationChangeSharedFlow.collectLatest {
				dismiss()
			}
		}
	}

	private fun updatePlaybackState(state: PlaybackStateCompat) {
		binding?.apply {
			pbLoading.isVisible = state.isConnectingOrBuffering
			ivPlayPause.isVisible = !state.isConnectingOrBuffering
			ivPlayPause.isSelected = state.isPlaying

			// The listener is replaced on every state update, so it always acts on the latest
			// state: playing sends emitIdle, anything else sends emitReset.
			ivPlayPause.setOnClickListener {
				ivPlayPause.isEnabled = false

				if (state.isPlaying)
					mediaPlaybackViewModel.emitIdle()
				else
					mediaPlaybackViewModel.emitReset()

				// Re-enables the button after 500 ms, dropping repeated taps in the meantime.
				ivPlayPause.postDelayed({
					ivPlayPause.isEnabled = true
				}, 500L)
			}
		}
	}

	private fun updatePlaybackInfo(info: PlaybackInfoPayload) {
		// Only Data payloads change the views; other variants leave the last title, time and image
		// in place.
		when (info) {
			is PlaybackInfoPayload.Data -> {
				binding?.apply {
					tvTitle.text = info.data.title
					tvTime.text = info.data.timeStamp
					image.loadImage(info.data.imageUrl)
				}
			}

			else -> {}
		}
	}

	private fun setupViews() {
		binding?.apply {
			handlebar.setOnClickListener {
				dismiss()
			}

			val audioManager = DeviceUtils.getAudioManager(requireContext())
			val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
			val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

			// The slider range matches the music stream's volume steps; with a maximum of 15, each
			// slider step is one volume index.
			seekBar.max = maxVolume
			seekBar.progress = currentVolume

			seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
				override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
					// fromUser is not checked, so both drags and programmatic updates set the
					// stream; FLAG_PLAY_SOUND makes each change play a tone.
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND)
				}

				override fun onStartTrackingTouch(seekBar: SeekBar?) {}
				override fun onStopTrackingTouch(seekBar: SeekBar?) {}
			})
		}
	}

	private fun unregisterVolumeObserver() {
		volumeObserver?.let {
			requireContext().contentResolver.unregisterContentObserver(it)
		}
		// Cleared so that a second call finds nothing to unregister.
		volumeObserver = null
	}


	private fun bindProgramme(programme: RadioProgramme) {
		binding?.apply {
			nextProgramContainer.visibility = View.VISIBLE
			ivProgramInfo.loadImage(programme.image)
			tvTitleNextProgram.text = programme.title
			tvTimeNextProgram.text = programme.conciseDisplayTimeRange
		}
	}


	override fun onDestroyView() {
		super.onDestroyView()

		// The observer is removed before the binding is cleared.
		unregisterVolumeObserver()
		binding = null
	}

	companion object
}
