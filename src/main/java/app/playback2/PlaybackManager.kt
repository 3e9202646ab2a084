/*
 * Groups playback sessions by screen id and reuses one whose media matches, otherwise creating and
 * starting a new one. Every session reports to this manager when it starts playing, which pauses
 * text-to-speech and other playing sessions. Text-to-speech starting pauses all sessions in turn.
 * releaseSessions frees one screen's sessions and unregisters the text-to-speech listener.
 */
package app.playback2

import android.content.Context
import androidx.media3.common.Player
import com.zennoren.content.model.Media
import com.zennoren.texttospeech.TTSPlayerManager

/**
 * Manages video playback sessions grouped by screen and pauses other playing sessions when one starts
 *
 */
class PlaybackManager(private val context: Context, private val ttsPlayerManager: TTSPlayerManager) : PlaybackListener {
    /**
     * getOrCreateSession adds to a list only when no session in it matches, so each id and
     * sourceUrl pair appears once per screen.
     */
    private val sessions: MutableMap<String, MutableList<PlaybackSession>> = mutableMapOf()
    private val ttsListener = TTSPlayerManager.PlayListener {
        pauseAll()
    }

    fun getOrCreateSession(media: Media, screenId: String?): PlaybackSession? {
        media.sourceUrl ?: return null
        // Both null checks return before any listener is registered.
        if (screenId == null || screenId.isBlank()) return null
        ttsPlayerManager.addPlayListener(ttsListener)
        var session: PlaybackSession?
        val videoSessions = sessions.getOrDefault(screenId, mutableListOf())
        session = videoSessions.find { session -> session.matches(media) }
        if (session == null) {
            session = MediaPlayback2(media, context)
            session.setListener(this)
            session.startPlayback()
            videoSessions.add(session)
        }
        sessions[screenId] = videoSessions
        return session
    }

    fun onPauseRequested() {
        pauseAll()
    }

    fun pauseAll() {
        sessions.values.forEach { videoSessions ->
            videoSessions.forEach { session ->
                if (session.player.isPlaying) {
                    session.pause()
                }
            }
        }
    }

    /**
     * In each screen's list, find stops at the first other session that is playing, so only that
     * one is paused.
     */
    override fun onPlaying(player: Player) {
        ttsPlayerManager.pause()
        sessions.values.forEach { videoSessions ->
            val activeSession = videoSessions.find { session ->
                session.player != player && session.player.isPlaying
            }
            activeSession?.pause()
        }
    }

    fun releaseSessions(screenId: String?) {
        // A null id does nothing; an unknown id still unregisters the text-to-speech listener.
        screenId ?: return

        val videoSessions = sessions[screenId]
        videoSessions?.let { vs ->
            vs.forEach { it.release() }
        }
        sessions.remove(screenId)
        ttsPlayerManager.removePlayListener(ttsListener)
    }
}
