/*
 * On each change to the content it watches, reads the current music stream volume and hands it to
 * the listener; the observed content is fixed wherever this observer gets registered.
 */
package com.zennoren.analytics

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

class SettingsContentObserver(context: Context, handler: Handler?,
                              val onAudioStreamVolumeChangedListener: OnAudioStreamChangedListener) : ContentObserver(handler) {
    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Returning false asks not to be notified of changes this observer caused itself.
     */
    override fun deliverSelfNotifications(): Boolean {
        return false
    }

    override fun onChange(selfChange: Boolean) {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        onAudioStreamVolumeChangedListener.onAudioStreamVolumeChanged(currentVolume)
    }

    interface OnAudioStreamChangedListener {
        fun onAudioStreamVolumeChanged(volume: Int)
    }
}
