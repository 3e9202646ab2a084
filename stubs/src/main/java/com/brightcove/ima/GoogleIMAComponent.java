// Stand-in for the Brightcove IMA plugin (com.brightcove.ima.GoogleIMAComponent): holds its settings and plays no ads.
// When a video is set on its view it asks the code for the video's ad requests (adsRequestForVideo); the requests the
// code answers with are sent to their ad tag URLs (on the stand-in server that -Dstandin.server names), and as no ad
// can be played here each ends as no fill (didFailToPlayAd), after which the code plays the content.
package com.brightcove.ima;

import android.os.Handler;
import android.os.Looper;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleIMAComponent {
    private final BaseVideoView videoView;
    private final EventEmitter eventEmitter;
    private final boolean useAdRules;
    private final ImaSdkSettings imaSdkSettings;
    private final GoogleIMAVideoAdPlayer videoAdPlayer = new GoogleIMAVideoAdPlayer();
    /** The manager of this component's ads; there are never any to play. */
    private final AdsManager adsManager = () -> videoAdPlayer.release();

    private GoogleIMAComponent(Builder builder) {
        videoView = builder.videoView;
        eventEmitter = builder.eventEmitter;
        useAdRules = builder.useAdRules;
        imaSdkSettings = builder.imaSdkSettings;
        if (eventEmitter != null) {
            eventEmitter.on("didSetVideo", this::requestAdsForVideo);
            if (eventEmitter instanceof EventEmitterImpl) {
                ((EventEmitterImpl) eventEmitter).onResponse("adsRequestForVideo", this::sendAdsRequests);
            }
        }
    }

    private void requestAdsForVideo(Event event) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("video", event.getProperty("video"));
        eventEmitter.emit("adsRequestForVideo", properties);
    }

    /** Sends each answered request to its ad tag on a worker thread; then, on the main thread, no ad plays. */
    private void sendAdsRequests(Event event) {
        List<String> tags = new ArrayList<>();
        Object requests = event.getProperty("adsRequests");
        if (requests instanceof List) {
            for (Object request : (List<?>) requests) {
                if (request instanceof AdsRequest && ((AdsRequest) request).getAdTagUrl() != null) {
                    tags.add(((AdsRequest) request).getAdTagUrl());
                }
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            for (String tag : tags) {
                fetch(tag);
            }
            main.post(() -> {
                Map<String, Object> properties = new HashMap<>();
                properties.put("error", "no fill");
                eventEmitter.emit("didFailToPlayAd", properties);
            });
        }, "ima-ads").start();
    }

    private static void fetch(String tag) {
        try {
            URI uri = URI.create(tag);
            String server = System.getProperty("standin.server");
            URL url = server == null ? uri.toURL()
                    : new URL(server + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("X-Original-Host", uri.getHost());
            try {
                connection.getInputStream().readAllBytes();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // An ad server that cannot be reached gives no ad either.
        }
    }

    /** True while the ad player plays an ad. */
    public boolean isPlayingAd() {
        return getVideoAdPlayer().isPlaying();
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public AdsManager getAdsManager() {
        return adsManager;
    }

    public GoogleIMAVideoAdPlayer getVideoAdPlayer() {
        return videoAdPlayer;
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
        /** Kept as given; with no ads to play, preloading changes nothing here. */
        private AdsRenderingSettings adsRenderingSettings;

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

        public Builder setAdsRenderingSettings(AdsRenderingSettings adsRenderingSettings) {
            this.adsRenderingSettings = adsRenderingSettings;
            return this;
        }

        public GoogleIMAComponent build() {
            return new GoogleIMAComponent(this);
        }
    }
}
