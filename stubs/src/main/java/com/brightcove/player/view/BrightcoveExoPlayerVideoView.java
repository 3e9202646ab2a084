// Stand-in for the Brightcove Player SDK (com.brightcove.player.view.BrightcoveExoPlayerVideoView).
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;

public class BrightcoveExoPlayerVideoView extends BrightcoveVideoView {
    /** Completes the set-up of a view made in code; nothing is left to do here. */
    public void finishInitialization() {
    }

    public BrightcoveExoPlayerVideoView(Context context) {
        super(context);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
