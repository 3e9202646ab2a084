// Stand-in for ExoPlayer 2.11's DashMediaSource (com.google.android.exoplayer2; the 2.11 line the code is written
// against is not served, and the served 2.19 removed this API): a source over an address; nothing is loaded.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource implements MediaSource {
    private final Uri uri;

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
    }

    public Uri getUri() {
        return uri;
    }

    public DashMediaSource(Uri uri, DataSource.Factory manifestDataSourceFactory, DefaultDashChunkSource.Factory chunkSourceFactory,
            Handler eventHandler, MediaSourceEventListener eventListener) {
        this.uri = uri;
    }

}
