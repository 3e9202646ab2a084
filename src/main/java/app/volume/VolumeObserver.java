/*
 * Tracks the music stream volume as a ratio and tells a listener when it changes. startObserving
 * reports the current ratio once and then registers for changes under the system settings URI.
 * Each onChange re-reads the ratio and notifies the listener only when the value differs from
 * currentVolume, which holds the last value sent.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {

    public final Context context;
    public final AudioManager audioManager;
    public final VolumeRatioCalculator ratioCalculator;
    public final VolumeListener listener;
    public float currentVolume;

    public VolumeObserver(
            final Handler handler,
            final Context context,
            final VolumeRatioCalculator ratioCalculator,
            final VolumeListener listener
    ) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.ratioCalculator = ratioCalculator;
        this.listener = listener;
    }

    public final float readVolumeRatio() {
        var volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        var maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return ratioCalculator.calculateRatio(volume, maxVolume);
    }

    /**
     * Exact float comparison. The ratio comes from the same two integers each time, so an
     * unchanged level yields the same value.
     */
    public final boolean isVolumeChanged(float newVolume) {
        return newVolume != currentVolume;
    }

    public final void notifyListener() {
        listener.onVolumeChanged(currentVolume);
    }

    public void startObserving() {
        currentVolume = readVolumeRatio();
        notifyListener();
        // Descendant URIs are observed too, so changes to unrelated settings also reach onChange;
        // the comparison there filters them out.
        context.getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, this);
    }

    public void stopObserving() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        var volume = readVolumeRatio();
        if (isVolumeChanged(volume)) {
            currentVolume = volume;
            notifyListener();
        }
    }
}
