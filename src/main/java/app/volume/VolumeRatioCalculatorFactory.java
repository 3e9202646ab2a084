/*
 * Creates a new VolumeRatioCalculator on each call; that calculator holds no state.
 */
package app.volume;

public class VolumeRatioCalculatorFactory {

    public VolumeRatioCalculator createCalculator() {
        return new VolumeRatioCalculator();
    }
}
