/*
 * Collects analytics for IMA ads played through a Brightcove player and packages them as AdInsight
 * objects. Callers invoke the setters at ad lifecycle points to stamp times and flags, and
 * getAdInsight or getAdPodInsight combine the current ad from the GoogleIMAVideoAdPlayer with
 * these stored values to build an insight. startAdInsightTimerTasks starts a one-second Timer that
 * counts play seconds. The same timer emits adViewableImpression at most once, after the ad
 * container has been seen for two counted seconds, while a VolumeChangeMonitor tracks muted time
 * for the audible duration. finishAdInsightsTimerTasks stops both, and resetAdInsightValues clears
 * the per-ad values.
 */
package com.brightcove.ima.analytics;

import android.view.View;

import com.brightcove.ima.GoogleIMAVideoAdPlayer;
import com.brightcove.player.ads.AdAsset;
import com.brightcove.player.analytics.insights.AdInsight;
import com.brightcove.player.analytics.insights.AdInsightsUtil;
import com.brightcove.player.broadcasts.VolumeChangeMonitor;
import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Emits;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * Declares that it emits adViewableImpression through the shared EventEmitter and that it listens
 * for no events.
 */
@Emits(events = {"adViewableImpression"})
@ListensFor(events = {})
@Instrumented
public class IMAAnalytics extends AbstractComponent {

    private static final String TAG = "IMAAnalytics";

    private final GoogleIMAVideoAdPlayer googleIMAVideoAdPlayer;
    private final List<AdsRequest> adsRequests;
    private final BaseVideoView videoView;
    private final View adView;
    // Wall-clock start of an ad pod request in milliseconds. setAdsPodRequestMs subtracts it to
    // get the request time.
    private long adPodRequestStartTime = 0;
    private long adsPodRequestMs = 0;
    private long adLoadedTimeMs = 0;
    // Milliseconds from setAdLoadedTimeMs to setAdsAdStartTime, not an absolute time.
    private long adsAdStartTime = 0;
    // Whole seconds of ad play counted by the timer task, capped by the ad's duration.
    private double adsAdPlayDuration = 0.0;
    private boolean adsAdSkipped = false;
    private boolean adsAdInteraction = false;
    private boolean adViewableImpressionTriggered = false;
    private boolean isContentPaused = false;
    // Seconds in which the ad container was shown, counted cumulatively rather than consecutively.
    private int adViewableSeconds = 0;
    // Last host resolved by getAdPodHost, returned again when the ad index falls outside
    // adsRequests.
    private String adPodHost = "";
    private List<Float> adCuePoints;
    private VolumeChangeMonitor volumeChangeMonitor;

    // Refreshed from the ad player by getAdInsight and getAdPodInsight. The other helpers and the
    // timer task read it and expect it to be non-null.
    private Ad currentAd;
    private Timer adInsightsTimer;

    public IMAAnalytics(EventEmitter eventEmitter, GoogleIMAVideoAdPlayer googleIMAVideoAdPlayer,
                        List<AdsRequest> adsRequests, BaseVideoView videoView, View adView) {
        super(eventEmitter, IMAAnalytics.class);
        this.googleIMAVideoAdPlayer = googleIMAVideoAdPlayer;
        this.adsRequests = adsRequests;
        this.videoView = videoView;
        this.adView = adView;
    }

    // Called on each unpaused timer tick and does nothing once the event has fired. A tick adds a
    // second only when the container is shown, and the event is emitted when the count reaches
    // two, carrying the current video and an ad_viewable_impression insight. The flag then blocks
    // further emits until resetAdInsightValues.
    private void emitAdViewableImpressionIfNeeded() {
        if (!adViewableImpressionTriggered) {
            if (adView != null) {
                if (AdInsightsUtil.isAdDisplayContainerShown(adView)) {
                    adViewableSeconds++;
                }
                if (adViewableSeconds >= 2) {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("video", videoView.getCurrentVideo());
                    properties.put("adInsights", getAdInsight("ad_viewable_impression"));
                    getEventEmitter().emit("adViewableImpression", properties);
                    adViewableImpressionTriggered = true;
                }
            } else {
                LogInstrumentation.e(TAG, "emitAdViewableImpressionIfNeeded: AdView is null");
            }
        }
    }

    // Uses the ad's position within its pod as an index into adsRequests and returns the host of
    // that request's ad tag URL. A malformed URL is logged and yields null.
    private String getAdPodHost() {
        try {
            int adsAdIndex = getAdsAdIndex();
            if (adsAdIndex < adsRequests.size()) {
                AdsRequest adsRequest = adsRequests.get(adsAdIndex);
                URL url = new URL(adsRequest.getAdTagUrl());
                adPodHost = url.getHost();
            }
        } catch (MalformedURLException e) {
            LogInstrumentation.e(TAG, "Error getting ad pod host URL", e);
            return null;
        }
        return adPodHost;
    }

    // Any type other than preroll or postroll, including null, is reported as a mid-roll pod.
    private AdInsight.AdPodType getAdPodType() {
        AdAsset.AdType adType = getCurrentAdType();
        if (adType == AdAsset.AdType.PREROLL) {
            return AdInsight.AdPodType.PRE;
        } else if (adType == AdAsset.AdType.POSTROLL) {
            return AdInsight.AdPodType.POST;
        } else {
            return AdInsight.AdPodType.MID;
        }
    }

    // Subtracts one, so position 1 gives index 0.
    private int getAdsAdIndex() {
        return currentAd.getAdPodInfo().getAdPosition() - 1;
    }

    // Reports only the host of the current media URL. No media info or a malformed URL gives null.
    private String getAdsAdMediaUrl() {
        try {
            AdMediaInfo adMediaInfo = googleIMAVideoAdPlayer.getCurrentAdMediaInfo();
            if (adMediaInfo != null) {
                URL url = new URL(adMediaInfo.getUrl());
                return url.getHost();
            }
        } catch (MalformedURLException e) {
            LogInstrumentation.e(TAG, "Error getting ad media URL", e);
        }
        return null;
    }

    // Postroll pods get -1 regardless of the pod index IMA supplies.
    private int getAdsPodIndex() {
        AdPodInfo adPodInfo = currentAd.getAdPodInfo();
        AdAsset.AdType adType = googleIMAVideoAdPlayer.getAdType(adPodInfo);
        return (AdAsset.AdType.POSTROLL == adType) ? -1 : adPodInfo.getPodIndex();
    }

    // Cue points known up front mean pods were requested at load time. A null or empty list is
    // treated as on-demand requesting.
    private AdInsight.AdsPodRequestMode getAdsPodRequestMode() {
        if (adCuePoints != null && adCuePoints.size() > 0) {
            return AdInsight.AdsPodRequestMode.ON_LOAD;
        }

        return AdInsight.AdsPodRequestMode.ON_DEMAND;
    }

    private long getAdsPodTimeOffset() {
        AdPodInfo adPodInfo = currentAd.getAdPodInfo();
        double timeOffset = adPodInfo.getTimeOffset();
        // IMA uses 0 for a preroll and -1 for a postroll. A postroll takes the video duration
        // through millisToSeconds. Other offsets are already seconds and truncated, e.g. 12.5 gives 12.
        if (timeOffset == 0.0) {
            return 0;
        } else if (timeOffset == -1.0) {
            return (long) AdInsightsUtil.millisToSeconds(videoView.getDurationLong());
        } else {
            return (long) timeOffset;
        }
    }

    // Play seconds are converted to milliseconds, the monitor's muted time is taken off, and the
    // result is floored to whole seconds. For example, 15 played seconds with 4000 ms at zero
    // volume gives (15000 - 4000) / 1000 = 11, and a negative result becomes 0.
    private double getAudibleDuration() {
        long durationInMilliseconds = (long) adsAdPlayDuration * 1000;
        long audibleDuration = (durationInMilliseconds - getVolumeChangeMonitor().getVolumeZeroDuration()) / 1000;
        return (audibleDuration >= 0) ? audibleDuration : 0.0;
    }

    private AdAsset.AdType getCurrentAdType() {
        // Get ad type from ad object
        AdPodInfo adPodInfo = currentAd.getAdPodInfo();
        return googleIMAVideoAdPlayer.getAdType(adPodInfo);
    }

    // Created lazily from adView's context on first use, so adView must be non-null by then. Later
    // calls reuse the same monitor.
    private VolumeChangeMonitor getVolumeChangeMonitor() {
        if (volumeChangeMonitor == null) {
            volumeChangeMonitor = new VolumeChangeMonitor(adView.getContext());
        }

        return volumeChangeMonitor;
    }

    private void startMonitoring() {
        VolumeChangeMonitor volumeChangeMonitor = getVolumeChangeMonitor();
        if (volumeChangeMonitor != null) {
            volumeChangeMonitor.startMonitoring();
        }
    }

    private void stopMonitoring() {
        VolumeChangeMonitor volumeChangeMonitor = getVolumeChangeMonitor();
        if (volumeChangeMonitor != null) {
            volumeChangeMonitor.stopMonitoring();
        }
    }

    /**
     * Stops the volume change monitor and cancels the ad insights timer
     */
    public void finishAdInsightsTimerTasks() {
        // Disable the volume change monitor
        getVolumeChangeMonitor().stopMonitoring();

        if (adInsightsTimer != null) {
            adInsightsTimer.cancel();
            adInsightsTimer.purge();
        }
    }

    // Reads the current ad first, so every helper below sees the ad now playing. With no ad, only
    // the event name is set. Completion-only values are added for ad_complete, and a skippable
    // ad's skip offset is truncated to whole seconds, so 5.7 becomes 5.
    public AdInsight getAdInsight(String eventName) {
        // Get current ad properties
        currentAd = googleIMAVideoAdPlayer.getAd();

        // Add core properties
        AdInsight.Builder adInsightBuilder = new AdInsight.Builder()
                .setEventName(eventName);

        if (currentAd != null) {
            // Add Ad properties
            adInsightBuilder.setAdsPodIndex(getAdsPodIndex())
                    .setAdsAdIndex(getAdsAdIndex())
                    .setAdsAdDealId(currentAd.getDealId())
                    .setAdsAdWrapperSystems(currentAd.getAdWrapperSystems())
                    .setAdsAdSystem(currentAd.getAdSystem())
                    .setAdsAdStartMs(adsAdStartTime)
                    .setAdsAdAdvertiser(currentAd.getAdvertiserName())
                    .setAdsAdContentType(currentAd.getContentType())
                    .setAdsAdIsci(currentAd.getCreativeAdId())
                    .setAdsAdCreativeId(currentAd.getCreativeId())
                    .setAdsAdDuration(currentAd.getDuration())
                    .setAdsAdTitle(currentAd.getTitle())
                    .setAdsAdMediaUrlDomain(getAdsAdMediaUrl());

            if (eventName.equals("ad_complete")) {

                // AdsAdAudibleDuration property expressed as positive number and defaulted to zero
                double audibleTime = getAudibleDuration();
                if (audibleTime >= 0) {
                    adInsightBuilder.setAdsAdAudibleDuration(audibleTime);
                }

                if (adsAdPlayDuration >= 0) {
                    adInsightBuilder.setAdsAdPlayDuration(adsAdPlayDuration);
                }

                adInsightBuilder.setAdsAdSkipped(adsAdSkipped);

                adInsightBuilder.setAdsAdInteraction(adsAdInteraction);
            }

            if (currentAd.isSkippable()) {
                double skipTimeOffset = currentAd.getSkipTimeOffset();
                adInsightBuilder.setAdsAdSkipTimeOffset((long) skipTimeOffset);
            }

        }

        // Build & return ad insights
        return adInsightBuilder.build();
    }

    // Returns null instead of a partial insight when no ad is active. Pod values come from the
    // ad's AdPodInfo, and the request time is the adsPodRequestMs value as last set.
    public AdInsight getAdPodInsight(String eventName) {
        // Get current ad properties
        currentAd = googleIMAVideoAdPlayer.getAd();

        if (currentAd == null) {
            return null;
        }

        AdPodInfo adPodInfo = currentAd.getAdPodInfo();

        // Build insight
        return new AdInsight.Builder()
                .setEventName(eventName)
                .setAdsPodIndex(getAdsPodIndex())
                .setAdsPodAdCount(adPodInfo.getTotalAds())
                .setAdsPodDuration(adPodInfo.getMaxDuration())
                .setAdsPodHost(getAdPodHost())
                .setAdPodType(getAdPodType())
                .setAdsPodRequestMs(adsPodRequestMs)
                .setAdsPodRequestMode(getAdsPodRequestMode())
                .setAdsPodTimeOffset(getAdsPodTimeOffset())
                .build();
    }

    // Clears the per-ad counters and flags, and restarts volume monitoring through
    // setContentPaused(false). adPodRequestStartTime, adCuePoints and adPodHost are left as they
    // are.
    public void resetAdInsightValues() {
        setContentPaused(false);
        adViewableImpressionTriggered = false;
        adsAdInteraction = false;
        adsAdSkipped = false;
        adsAdPlayDuration = 0.0;
        adViewableSeconds = 0;
        adsAdStartTime = 0;
        adLoadedTimeMs = 0;
        adsPodRequestMs = 0;

    }

    public void setAdCuePoints(List<Float> adCuePoints) {
        this.adCuePoints = adCuePoints;
    }

    public void setAdLoadedTimeMs() {
        this.adLoadedTimeMs = System.currentTimeMillis();
    }

    public void setAdPodRequestStartTime() {
        this.adPodRequestStartTime = System.currentTimeMillis();
    }

    public void setAdsAdInteraction() {
        this.adsAdInteraction = true;
    }

    public void setAdsAdSkipped() {
        this.adsAdSkipped = true;
    }

    // Call after setAdLoadedTimeMs. For example, an ad loaded at 10000 ms and started at 12500 ms
    // gives 2500.
    public void setAdsAdStartTime() {
        this.adsAdStartTime = System.currentTimeMillis() - this.adLoadedTimeMs;
    }

    // Call after setAdPodRequestStartTime, since the result is the time elapsed since that stamp.
    public void setAdsPodRequestMs() {
        this.adsPodRequestMs = System.currentTimeMillis() - this.adPodRequestStartTime;
    }

    // Also read by the timer task: while true, ticks neither count play time nor check
    // viewability, and volume monitoring is stopped.
    public void setContentPaused(boolean isContentPaused) {
        this.isContentPaused = isContentPaused;

        if (isContentPaused) {
            stopMonitoring();
        } else {
            startMonitoring();
        }
    }

    // Begins per-ad tracking. currentAd must already be set by getAdInsight or getAdPodInsight,
    // since the first tick runs at once and reads its duration. finishAdInsightsTimerTasks stops
    // what this starts.
    public void startAdInsightTimerTasks() {

        setContentPaused(false);

        // Track user muting the ad
        getVolumeChangeMonitor().startMonitoring();

        // Track the time the ad displays onscreen
        adInsightsTimer = new java.util.Timer();
        // Create a new task that fires every second (1000ms) and counts the play duration
        // while content is not paused.
        adInsightsTimer.schedule(new java.util.TimerTask() {
                                     @Override
                                     public void run() {
                                         // If content is not paused
                                         if (!isContentPaused) {
                                             emitAdViewableImpressionIfNeeded();
                                             // Adds one second per tick until the count reaches
                                             // the ad duration, so a 15-second ad stops at 15.0.
                                             if (adsAdPlayDuration < currentAd.getDuration()) {
                                                 // increment play duration
                                                 adsAdPlayDuration += 1.0;
                                             }
                                         }
                                     }
                                 },
                0,
                1000);
    }
}
