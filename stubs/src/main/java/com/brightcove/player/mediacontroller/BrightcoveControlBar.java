// Stand-in for the Brightcove Player SDK (com.brightcove.player.mediacontroller.BrightcoveControlBar): the layout holding the player controls.
package com.brightcove.player.mediacontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BrightcoveControlBar extends FrameLayout {
    public BrightcoveControlBar(Context context) {
        super(context);
    }

    public BrightcoveControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
