// Stand-in for the Brightcove Player SDK (com.brightcove.player.display.VideoDisplayComponent): the display part of a video view.
package com.brightcove.player.display;

import com.brightcove.player.event.EventEmitter;

public class VideoDisplayComponent {
    protected final EventEmitter eventEmitter;

    public VideoDisplayComponent(EventEmitter eventEmitter) {
        this.eventEmitter = eventEmitter;
    }
}
