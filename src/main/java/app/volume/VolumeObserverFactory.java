/*
 * Builds a VolumeObserver from the given parts with no other setup; the caller still has to call
 * startObserving and later stopObserving.
 */
package app.volume;

import android.content.Context;
import android.os.Handler;

public class VolumeObserverFactory {

    public VolumeObserver create(
            final Handler handler,
            final Context context,
            final VolumeRatioCalculator ratioCalculator,
            final VolumeListener listener
    ) {
        return new VolumeObserver(
                handler, 
                context, 
                ratioCalculator, 
                listener
        );
    }
}
