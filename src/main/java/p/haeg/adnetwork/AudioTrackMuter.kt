/*
 * Mutes an AudioTrack taken from a player object. setupAudio checks the configured threshold, then
 * builds a PlayerMuter whose retry timing comes from the player config and whose scope and
 * dispatchers come from PlayerParams. The muter's result lambda sets the found track's volume to
 * zero. When muting is disabled or the player is null, the callback fires at once; otherwise it
 * fires from that result lambda after the mute attempt. release drops the muter so a later
 * setupAudio builds a new one.
 */
package p.haeg.adnetwork

import android.media.AudioTrack
import java.util.concurrent.TimeUnit

open class AudioTrackMuter(private val playerParams: PlayerParams) : PlayerConfigProvider(playerParams), PlayerConfig {

    /**
     * Holds the muter built by the latest setupAudio; it is null before the first call and after
     * release.
     */
    private var audioTrackHolder: PlayerMuter<AudioTrack>? = null

    override fun setupAudio(playerInstance: Any?, callback: PlayerCallback) {
        if (!isAudioTrackDisabled()) {
            // A null player ends setup here: the callback is told right away and no muter is
            // created.
            playerInstance?.let { prepareAudio(it) } ?: run {
                callback.onEvent(null)
                return
            }
            // The timeout is configured in seconds and converted to milliseconds, so 5 becomes
            // 5000.
            audioTrackHolder = PlayerMuter.create(
                AdData2(
                    initialDelay = getPlayerConfig().audioTrackInitialDelay,
                    timeOut = TimeUnit.SECONDS.toMillis(getPlayerConfig().audioTrackTimeout),
                    multiplier = getPlayerConfig().audioTrackDelayMultiplayer,
                    scope = playerParams.getCoroutineScope(),
                    extractorDispatcher = playerParams.getPlayerExtractorDispatcher(),
                    callbackDispatcher = playerParams.getCallbackDispatcher(),
                    sharedPrefKeyForRetry = playerParams.getSharedPrefKeyForStats(),
                    sharedPrefKeyForStats = playerParams.getSharedPrefKeyForStats()
                ),
                { createAudioTrack(playerInstance) },
                { audioTrack ->
                    handleAudioSource(audioTrack)
                    // The finally block makes the callback fire even when setVolume throws or the
                    // track is null.
                    try {
                        audioTrack?.setVolume(0f)
                    } catch (t: Throwable) {
                        ErrorLogger.log(t)
                    } finally {
                        callback.onEvent(null)
                    }
                }
            )

        } else callback.onEvent(null)
    }

    protected fun prepareAudio(playerInstance: Any?) {
        when (playerParams.getReflectionId()) {
            AdObjectType.ADCOLONY_BANNER_WEBVIEW -> {

            }

            else -> Unit
        }

    }

    /**
     * A negative audioTrackMD turns muting off; zero and above leave it on.
     */
    protected fun isAudioTrackDisabled() = getPlayerConfig().audioTrackMD < 0

    protected fun <T : Any?> handleAudioSource(source: T?) {

    }

    /**
     * Only APPLOVIN_REWARDED_JSON_AUDIO_TRACK omits the deepSearch argument; every other
     * reflection id passes it along with audioTrackMD.
     */
    protected fun createAudioTrack(playerInstance: Any?): AudioTrack? {
        return if (playerParams.getReflectionId() == AdObjectType.APPLOVIN_REWARDED_JSON_AUDIO_TRACK) {
            AdObjectFactory2.create(
                playerParams.getReflectionId(), AudioTrack::class.java, playerInstance, getPlayerConfig().audioTrackMD
            )
        } else {
            AdObjectFactory2.create(
                playerParams.getReflectionId(), AudioTrack::class.java, playerInstance, getPlayerConfig().audioTrackMD,
                getPlayerConfig().deepSearch
            )
        }
    }

    /**
     * Clearing the field after release lets the next setupAudio start from a fresh muter.
     */
    override fun release() {
        audioTrackHolder?.release()
        audioTrackHolder = null
    }
}
