// Stand-in for ExoPlayer 2.11's MediaSource (com.google.android.exoplayer2; the 2.11 line the code is written
// against is not served, and the served 2.19 removed this API): a source that only names its address.
package com.google.android.exoplayer2.source;

import android.os.Handler;

public interface MediaSource {
    void addEventListener(Handler handler, MediaSourceEventListener eventListener);

    final class MediaPeriodId {
    }
}
