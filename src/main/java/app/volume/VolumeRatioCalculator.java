/*
 * Maps a level and a max to a ratio: 7 of 15 gives about 0.467, non-positive input gives 0, and a
 * level above max gives 1.
 */
package app.volume;

public class VolumeRatioCalculator {

    public float calculateRatio(final int currentVolume, final int maxVolume) {
        var ratio = 0.0f;
        if (maxVolume > 0 && currentVolume > 0) {
            ratio = (float) currentVolume / maxVolume;
            if (ratio > 1.0f) {
                ratio = 1.0f; 
            }
        }
        return ratio;
    }
}
