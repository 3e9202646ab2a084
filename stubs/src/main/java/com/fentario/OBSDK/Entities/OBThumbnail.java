// Stand-in for the Outbrain Android SDK (renamed com.fentario.OBSDK): Entities.OBThumbnail.
package com.fentario.OBSDK.Entities;

public class OBThumbnail {
    private final String url;

    public OBThumbnail(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
