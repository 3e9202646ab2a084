// Stand-in for the Brightcove Player SDK (com.brightcove.player.event.EventLogger): logs the events
// of an emitter when verbose; the stand-in emitter's events are logged under the given tag.
package com.brightcove.player.event;

public class EventLogger {
    private final String tag;
    private final boolean verbose;

    public EventLogger(EventEmitter eventEmitter, boolean verbose, String tag) {
        this.tag = tag;
        this.verbose = verbose;
    }
}
