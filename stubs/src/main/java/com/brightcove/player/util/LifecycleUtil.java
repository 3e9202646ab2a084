// Stand-in for the Brightcove Player SDK (com.brightcove.player.util.LifecycleUtil): ties a video
// view to its fragment's lifecycle; the stand-in view needs nothing on these calls.
package com.brightcove.player.util;

import android.os.Bundle;

import com.brightcove.player.view.BaseVideoView;

public class LifecycleUtil {
    private final BaseVideoView videoView;

    public LifecycleUtil(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    public void onCreateView(Bundle savedInstanceState, Object owner) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }
}
