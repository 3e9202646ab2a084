/*
 * Persists the VideoAutoPlay choice in SharedPreferences by enum ordinal and mirrors it into a
 * StateFlow that a preference listener refreshes when the key changes.
 */
package app.settings2

import android.content.SharedPreferences

import com.zennoren.settings.model.VideoAutoPlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class VideoAutoPlaySettings(private val sharedPreferences: SharedPreferences) {
    companion object {
        private const val VIDEO_AUTO_PLAY = "video_auto_play"
    }

    private val videoAutoPlayState: MutableStateFlow<VideoAutoPlay> =
        MutableStateFlow(readVideoAutoPlay())
    val videoAutoPlayFlow: Flow<VideoAutoPlay> = videoAutoPlayState

    /**
     * Kept in a field because SharedPreferences holds registered listeners weakly; other keys are
     * ignored.
     */
    val videoAutoPlayListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        when (key) {
            VIDEO_AUTO_PLAY -> videoAutoPlayState.value = readVideoAutoPlay()
            else -> {
            }
        }
    }

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(videoAutoPlayListener)
    }

    private fun readVideoAutoPlay(): VideoAutoPlay {
        val theme = sharedPreferences.getInt(VIDEO_AUTO_PLAY, VideoAutoPlay.WIFI_ONLY.ordinal)

        return parseVideoAutoPlay(theme)
    }

    /**
     * Always writes, even an unchanged value, and the state follows through the listener.
     * Reordering the VideoAutoPlay constants would change what stored ordinals mean.
     */
    fun setVideoAutoPlay(videoAutoPlay: VideoAutoPlay) {
        sharedPreferences.edit()
            .putInt(VIDEO_AUTO_PLAY, videoAutoPlay.ordinal)
            .apply()
    }

    /**
     * A missing key or an unknown ordinal both yield WIFI_ONLY.
     */
    private fun parseVideoAutoPlay(theme: Int): VideoAutoPlay {
        return if (theme == VideoAutoPlay.NEVER.ordinal) VideoAutoPlay.NEVER
        else if (theme == VideoAutoPlay.WIFI_ONLY.ordinal) VideoAutoPlay.WIFI_ONLY
        else if (theme == VideoAutoPlay.ALWAYS.ordinal) VideoAutoPlay.ALWAYS
        else VideoAutoPlay.WIFI_ONLY
    }
}
