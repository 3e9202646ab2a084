package com.app.cna.player.ui

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.utils.NewsPlayerType
import com.app.cna.player.R
import com.app.cna.player.databinding.FragmentPlayerBinding
import com.app.cna.player.interfaces.IPlaybackListener
import com.app.cna.player.interfaces.PlayerFragmentItemClickListeners
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment(), IPlaybackListener, View.OnClickListener,
    View.OnKeyListener, DialogInterface.OnDismissListener, CommonDialogClickInterface {

    //region Variables
    lateinit var binding: FragmentPlayerBinding

    private var isLivePlayerSeek = false
    private var isAdCompleted = false
    private var isSeekBarSeeking = false
    private var isPlayerClosing = false

    private var playerFragmentItemClickListeners: PlayerFragmentItemClickListeners? = null

    private var mPlayerType: NewsPlayerType? = null

    /**
     * Maps the centre key to a click, but only for the listed controls and only on key-up, so one
     * press fires one click. A null view matches no id and does nothing.
     */
    private fun setUpViewKeyEventCentre(v: View?, event: KeyEvent?) {
        val shouldDispatchClick = when (v?.id) {
            binding.customControl.btnPlayPause.id,
            binding.customControl.videoPlayerInfo.btnWatchBeginning.id,
            binding.customControl.videoPlayerInfo.btnViewTvSchedule.id,
            binding.customControl.videoPlayerInfo.btnAddToWatching.id,
            binding.customControl.videoPlayerInfo.btnGoLive.id,
            binding.customControl.videoPlayerInfo.txtMore.id,
            binding.mediaPlayerView.id,
            -> true

            else -> false
        }
        if (shouldDispatchClick && event?.action == KeyEvent.ACTION_UP) {
            onClick(v)
        }
    }

    /**
     * Key-down, and any event while no item-click listener is set, takes the else branch and is
     * passed on to the activity as a back key-down.
     */
    private fun setUpViewKeyEventBack(event: KeyEvent?) {
        // On key-up with a listener set, the player closes instead of just hiding its controls.
        if (event?.action == KeyEvent.ACTION_UP && playerFragmentItemClickListeners != null) {
            isPlayerClosing = true
            // Ends the analytics session before finish(), while the activity is still alive.
            adobeAnalytics.trackSessionEnd(isAdCompleted)
            requireActivity().finish()
        } else {
            hideWithoutDelayPlayerControl()
            requireActivity().onKeyDown(KeyEvent.KEYCODE_BACK, event)
        }
    }

    private fun setUpViewKeyEventDown(v: View?, event: KeyEvent?) {
        when (v?.id) {
            binding.customControl.videoPlayerInfo.txtMore.id -> {
                if (event?.action == KeyEvent.ACTION_UP) {
                    // Skips add-to-watching when it is hidden.
                    if (binding.customControl.videoPlayerInfo.btnAddToWatching.visibility == View.VISIBLE) {
                        binding.customControl.videoPlayerInfo.btnAddToWatching.requestFocus()
                    } else {
                        binding.customControl.videoPlayerInfo.btnWatchBeginning.requestFocus()
                    }
                }
            }
            // Down on play/pause leaves focus where it is.
            binding.customControl.btnPlayPause.id -> {}
            else -> {
                if (event?.action == KeyEvent.ACTION_UP) {
                    binding.customControl.btnPlayPause.requestFocus()
                }
            }
        }
    }

    private fun setUpViewKeyEventLeftUp(v: View?, event: KeyEvent?) {
        when (v?.id) {
            binding.customControl.btnPlayPause.id -> {
                if (event?.action == KeyEvent.ACTION_UP) {
                    // Only the general news player moves focus up to the watch-from-beginning
                    // button.
                    if (mPlayerType == NewsPlayerType.GeneralNewsPlayer)
                        binding.customControl.videoPlayerInfo.btnWatchBeginning.requestFocus()
                }
            }

            binding.customControl.videoPlayerInfo.btnWatchBeginning.id -> {
                if (event?.action == KeyEvent.ACTION_UP) {
                    if (mPlayerType == NewsPlayerType.GeneralNewsPlayer)
                        if (binding.customControl.videoPlayerInfo.txtMore.visibility == View.VISIBLE) {
                            binding.customControl.videoPlayerInfo.txtMore.requestFocus()
                        }
                }
            }

            binding.customControl.videoPlayerInfo.btnAddToWatching.id -> {
                if (event?.action == KeyEvent.ACTION_UP) {
                    if (mPlayerType == NewsPlayerType.GeneralNewsPlayer)
                        if (binding.customControl.videoPlayerInfo.txtMore.visibility == View.VISIBLE) {
                            binding.customControl.videoPlayerInfo.txtMore.requestFocus()
                        }
                }
            }
        }
        // This runs after the when above, so on play/pause this later request decides the final
        // focus: Go Live during a live seek, otherwise the TV schedule.
        if (v?.id == binding.customControl.btnPlayPause.id) {
            if (event?.action == KeyEvent.ACTION_UP) {
                if (isLivePlayerSeek)
                    binding.customControl.videoPlayerInfo.btnGoLive.requestFocus()
                else
                    binding.customControl.videoPlayerInfo.btnViewTvSchedule.requestFocus()
            }
        }
    }

    private fun trackEventStartSeek() {
        // Reports the start of a seek once. Later rewinds are not reported while isSeekBarSeeking
        // stays true.
        if (!isSeekBarSeeking) {
            adobeAnalytics.trackEventStartSeek(isAdCompleted)
            isSeekBarSeeking = true
        }
    }

    private fun setUpViewKeyEventLeft(v: View?, event: KeyEvent?) {
        when (v?.id) {
            // Rewinds on every key event, not only on key down
            binding.customControl.btnPlayPause.id, binding.mediaPlayerView.id -> {
                // Keeps focus on play/pause so a rewind started from the player view also lands on
                // the controls.
                if (!binding.customControl.btnPlayPause.isFocused) {
                    binding.customControl.btnPlayPause.requestFocus()
                }
                playerManager.fastRewind()
                trackEventStartSeek()
            }
            binding.customControl.videoPlayerInfo.btnCaption.id -> {
                // These buttons move focus on key-down, while the centre and down keys act on
                // key-up.
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    // Tries the nearest visible button in order: More, then add-to-watching, then
                    // watch-from-beginning.
                    if (binding.customControl.videoPlayerInfo.txtMore.visibility == View.VISIBLE) {
                        binding.customControl.videoPlayerInfo.txtMore.requestFocus()
                    } else if (binding.customControl.videoPlayerInfo.btnAddToWatching.visibility == View.VISIBLE) {
                        binding.customControl.videoPlayerInfo.btnAddToWatching.requestFocus()
                    } else {
                        binding.customControl.videoPlayerInfo.btnWatchBeginning.requestFocus()
                    }
                }
            }
            binding.customControl.videoPlayerInfo.btnAddToWatching.id -> {
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    binding.customControl.videoPlayerInfo.btnWatchBeginning.requestFocus()
                }
            }
            binding.customControl.videoPlayerInfo.txtMore.id -> {
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    if (binding.customControl.videoPlayerInfo.btnAddToWatching.visibility == View.VISIBLE) {
                        binding.customControl.videoPlayerInfo.btnAddToWatching.requestFocus()
                    } else {
                        binding.customControl.videoPlayerInfo.btnWatchBeginning.requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Moves focus to the play/pause button when the player view or its container has it
     */
    private fun requestPlayerBtnFocus(view: View?) {
        if (view?.id == R.id.media_player_view || view?.id == R.id.constraint_player) {
            binding.customControl.btnPlayPause.requestFocus()
        }
    }
}
