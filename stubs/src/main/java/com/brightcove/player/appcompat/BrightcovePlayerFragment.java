// Stand-in for the Brightcove Player SDK's com.brightcove.player.appcompat.BrightcovePlayerFragment: a Fragment
// hosting one video view, which the subclass sets before calling super.onCreateView.
package com.brightcove.player.appcompat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.brightcove.player.view.BaseVideoView;

public class BrightcovePlayerFragment extends Fragment {
    protected BaseVideoView baseVideoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return baseVideoView;
    }

    public BaseVideoView getBaseVideoView() {
        return baseVideoView;
    }

    /** Playback pauses while the fragment is not in front. */
    @Override
    public void onPause() {
        super.onPause();
        if (baseVideoView != null) {
            baseVideoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        if (baseVideoView != null) {
            baseVideoView.stopPlayback();
        }
        super.onDestroyView();
    }
}
