/*
 * Callback for volume changes, given as the ratio VolumeRatioCalculator computes.
 */
package app.volume;

public interface VolumeListener {

    void onVolumeChanged(float ratio);
}
