// Stand-in for the Brightcove IMA plugin (com.brightcove.ima.GoogleIMAComponent): holds its settings, plays no ads.
package com.brightcove.ima;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

public class GoogleIMAComponent {
    private final BaseVideoView videoView;
    private final EventEmitter eventEmitter;
    private final boolean useAdRules;
    private final ImaSdkSettings imaSdkSettings;

    private GoogleIMAComponent(Builder builder) {
        videoView = builder.videoView;
        eventEmitter = builder.eventEmitter;
        useAdRules = builder.useAdRules;
        imaSdkSettings = builder.imaSdkSettings;
    }

    /** True while the ad player plays an ad. */
    public boolean isPlayingAd() {
        return getVideoAdPlayer().isPlaying();
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    /** No ads are loaded here, so there is no ads manager. */
    public AdsManager getAdsManager() {
        return null;
    }

    /** No ads are played here, so there is no ad player. */
    public GoogleIMAVideoAdPlayer getVideoAdPlayer() {
        return null;
    }

    /** No ads are shown here, so there is no display container. */
    public AdDisplayContainer getAdDisplayContainer() {
        return null;
    }

    public static class Builder {
        private final BaseVideoView videoView;
        private final EventEmitter eventEmitter;
        private boolean useAdRules;
        private ImaSdkSettings imaSdkSettings;

        public Builder(BaseVideoView videoView, EventEmitter eventEmitter) {
            this.videoView = videoView;
            this.eventEmitter = eventEmitter;
        }

        public Builder setUseAdRules(boolean useAdRules) {
            this.useAdRules = useAdRules;
            return this;
        }

        public Builder setImaSdkSettings(ImaSdkSettings imaSdkSettings) {
            this.imaSdkSettings = imaSdkSettings;
            return this;
        }

        public GoogleIMAComponent build() {
            return new GoogleIMAComponent(this);
        }
    }
}
