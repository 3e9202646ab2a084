/*
 * Player config for the Unity ads video player. setupAudio looks for a VideoPlayerView in the
 * player's activity when UnityCheck allows it and the class is present, and muteVideoPlayer sets a
 * view's volume to zero.
 */
package p.haeg.adnetwork

import android.app.Activity
import com.unity3d.services.ads.video.VideoPlayerView

class UnityVideoPlayerAdapter(playerParams: PlayerParams) : PlayerConfigProvider(playerParams), PlayerConfig {

   companion object {
       private const val VideoPlayerViewClassName = "com.unity3d.services.ads.video.VideoPlayerView"
   }

    override fun setupAudio(playerInstance: Any?, callback: PlayerCallback) {
        // Only an Activity player instance is searched; any other value yields a null context and
        // no lookup.
        if (UnityCheck.isEnabled() && ClassAvailability.isAvailable(VideoPlayerViewClassName)) {
            val context = if (playerInstance is Activity) {
                playerInstance
            } else null
            context?.let { activity ->
                ViewFinder.findView(activity, arrayOf(VideoPlayerViewClassName))
            }
        }
    }

    /**
     * Reports the state before the call: Muted if the volume was already 0, otherwise it sets the
     * volume to 0 and returns UnMuted.
     */
    fun VideoPlayerView.muteVideoPlayer(): MuteState {
        return if (this.volume == 0f) {
            MuteState.Muted
        } else {
            this.volume = 0f
            MuteState.UnMuted
        }
    }

    fun sendMuteState(callback: PlayerCallback, muteState: MuteState, volume: Long) {
        callback.onEvent(MuteEvent(muteState, true, volume))
    }

    override fun release() {

    }
}
