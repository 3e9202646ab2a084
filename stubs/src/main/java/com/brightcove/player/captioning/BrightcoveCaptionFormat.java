// Stand-in for the Brightcove Player SDK (com.brightcove.player.captioning.BrightcoveCaptionFormat): caption mime type and language.
package com.brightcove.player.captioning;

public class BrightcoveCaptionFormat {
    private final String type;
    private final String language;

    public BrightcoveCaptionFormat(String type, String language) {
        this.type = type;
        this.language = language;
    }

    public String type() {
        return type;
    }

    public String language() {
        return language;
    }
}
