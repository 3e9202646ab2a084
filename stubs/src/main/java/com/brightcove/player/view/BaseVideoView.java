// Stand-in for the Brightcove Player SDK (com.brightcove.player.view.BaseVideoView): a plain view with its event emitter.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.brightcove.player.controller.BrightcoveClosedCaptioningController;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;

public class BaseVideoView extends FrameLayout {
    private final EventEmitter eventEmitter = new EventEmitterImpl();
    private final BrightcoveClosedCaptioningController closedCaptioningController =
            new BrightcoveClosedCaptioningController();

    public BaseVideoView(Context context) {
        super(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public BrightcoveClosedCaptioningController getClosedCaptioningController() {
        return closedCaptioningController;
    }
}
