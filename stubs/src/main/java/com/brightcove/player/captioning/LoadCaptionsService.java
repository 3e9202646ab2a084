// Stand-in for the Brightcove Player SDK (com.brightcove.player.captioning.LoadCaptionsService).
package com.brightcove.player.captioning;

import android.net.Uri;

public class LoadCaptionsService {
    private Uri lastUri;

    public void loadCaptions(Uri uri, String type) {
        lastUri = uri;
    }

    public Uri getLastUri() {
        return lastUri;
    }
}
