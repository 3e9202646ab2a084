/*
 * Observes content changes and, on each one, reads the current music stream volume and passes it
 * to the callback. Notifications caused by this observer itself are not delivered.
 */
package chapters

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import app.util.getAudioManager

internal class VolumeObserver(
    context: Context,
    handler: Handler,
    private val onVolumeChanged: (Int) -> Unit
) : ContentObserver(handler) {

    private val audioManager =  context.getAudioManager()

    override fun deliverSelfNotifications() = false

    override fun onChange(selfChange: Boolean) {
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        onVolumeChanged(volume)
    }
}
