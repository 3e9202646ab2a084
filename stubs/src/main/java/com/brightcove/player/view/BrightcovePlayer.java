// Stand-in for the Brightcove Player SDK (com.brightcove.player.view.BrightcovePlayer): an Activity hosting one video view, which the subclass sets before onCreate.
package com.brightcove.player.view;

import android.app.Activity;
import android.os.Bundle;

public class BrightcovePlayer extends Activity {
    public static final String TAG = "BrightcovePlayer";

    protected BaseVideoView brightcoveVideoView;
    protected BaseVideoView baseVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseVideoView = brightcoveVideoView;
    }

    /** Playback pauses while the activity is not in front. */
    public BaseVideoView getBaseVideoView() {
        return baseVideoView;
    }

    public BrightcoveVideoView getBrightcoveVideoView() {
        return (BrightcoveVideoView) brightcoveVideoView;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (baseVideoView != null) {
            baseVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (baseVideoView != null) {
            baseVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}
