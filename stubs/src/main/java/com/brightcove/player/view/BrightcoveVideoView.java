// Stand-in for the Brightcove Player SDK (com.brightcove.player.view.BrightcoveVideoView).
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Unlike the SDK's view of this name, which plays through Android's MediaPlayer, this stub adds
 * nothing to BaseVideoView.
 */
public class BrightcoveVideoView extends BaseVideoView {
    public BrightcoveVideoView(Context context) {
        super(context);
    }

    public BrightcoveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
