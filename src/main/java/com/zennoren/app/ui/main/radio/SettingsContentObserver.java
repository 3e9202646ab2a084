/*
 * Reports the current music-stream volume to a listener whenever the observed content changes.
 * onChange reads the volume from AudioManager on each call and hands it over as a plain int.
 */
package com.zennoren.app.ui.main.radio;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

public class SettingsContentObserver extends ContentObserver {

    private AudioManager audioManager;

    public SettingsContentObserver(Context context, Handler handler, OnAudioStreamChangedListener onAudioStreamVolumeChangedListener) {
        // The handler sets the thread on which onChange runs.
        super(handler);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.onAudioStreamVolumeChangedListener = onAudioStreamVolumeChangedListener;
    }

    private OnAudioStreamChangedListener onAudioStreamVolumeChangedListener;

    public interface OnAudioStreamChangedListener {
        void onAudioStreamVolumeChanged(int newValue);
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Changes that this observer itself triggers are not reported.
        return false;
    }

    @Override
    public void onChange(boolean selfChange) {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A null listener passed to the constructor makes this call throw.
        onAudioStreamVolumeChangedListener.onAudioStreamVolumeChanged(currentVolume);
    }
}
