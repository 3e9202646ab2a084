// Stand-in for the Brightcove Player SDK (com.brightcove.player.model.CuePoint): a named position in a video.
package com.brightcove.player.model;

public class CuePoint {
    private final int position;
    private final String type;

    public CuePoint(int position, String type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }
}
