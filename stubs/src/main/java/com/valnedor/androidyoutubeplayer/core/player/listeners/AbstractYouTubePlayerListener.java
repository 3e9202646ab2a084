// Stand-in for the renamed android-youtube-player SDK (com.valnedor.androidyoutubeplayer), which no registry serves.
package com.valnedor.androidyoutubeplayer.core.player.listeners;

import com.valnedor.androidyoutubeplayer.core.player.PlayerConstants;
import com.valnedor.androidyoutubeplayer.core.player.YouTubePlayer;

public abstract class AbstractYouTubePlayerListener {
    public void onReady(YouTubePlayer youTubePlayer) {
    }

    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
    }

    public void onAdsStateChange(YouTubePlayer youTubePlayer, PlayerConstants.AdsState adsState) {
    }
}
