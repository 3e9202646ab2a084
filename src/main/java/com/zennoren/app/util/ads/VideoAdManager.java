/*
 * Plays Google IMA video ads in a given container beside an ExoPlayerView, pausing the content
 * while an ad runs and resuming it afterwards. The constructor injects the event tracker and
 * builds the SDK-owned ad player, display container and ads loader; requestAds() then builds a tag
 * URL from the content values and asks the loader for ads. The loaded listener keeps one
 * AdsManager at a time and initialises it, and onAdEvent starts it on LOADED and drops it on
 * completion. release() clears activity first, so onAdEvent and the loaded listener return early
 * from then on, then tears down the manager, player and video view.
 */
package com.zennoren.app.util.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.zennoren.app.ZennoRenApplication;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.view.video.ExoPlayerView;
import com.zennoren.app.util.Log;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import javax.inject.Inject;

import timber.log.Timber;

public class VideoAdManager implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {
    private AdsLoader adsLoader;
    private long cid;
    private String vid;
    private String webUrl;
    private AdsManager adsManager = null;
    private ImaSdkFactory imaSdkFactory;
    private VideoAdPlayer videoAdPlayer;
    /**
     * True between CONTENT_PAUSE_REQUESTED and CONTENT_RESUME_REQUESTED; while set, the content
     * progress provider reports not ready.
     */
    private boolean isAdDisplayed;
    private ViewGroup containerVideo;
    private ExoPlayerView videoView;
    /**
     * Public flags for callers; once adWasSkipped or adCompeleted is set, a later LOADED event no
     * longer starts the manager.
     */
    public boolean adWasSkipped = false;
    public boolean adCompeleted = false;
    public boolean adIsPlayed = false;
    private Activity activity;
    private String mediasname;

    private AdDisplayContainer mAdDisplayContainer;

    @Inject
    EventTracker eventTracker;

    public VideoAdManager(Activity activity, ViewGroup containerVideo, ExoPlayerView videoView, long cid, String metaAB, String webUrl) {
        // Injection runs first, so eventTracker is set before any ad event can reach trackPlayAd.
        ZennoRenApplication.get(activity).getComponent().inject(this);
        this.activity = activity;
        this.containerVideo = containerVideo;
        this.videoView = videoView;
        this.cid = cid;
        this.mediasname = metaAB;
        // cid as text, e.g. 1234 becomes "1234"; both values go into the ad URL.
        this.vid = String.valueOf(cid);
        this.webUrl = webUrl;
        initImaAds();
    }

    private void initImaAds() {
        imaSdkFactory = ImaSdkFactory.getInstance();
        videoAdPlayer = ImaSdkFactory.createSdkOwnedPlayer(activity, containerVideo);

        mAdDisplayContainer = ImaSdkFactory.createAdDisplayContainer(containerVideo, videoAdPlayer);
        ImaSdkSettings imaSdkSettings = imaSdkFactory.createImaSdkSettings();
        adsLoader = imaSdkFactory.createAdsLoader(activity, imaSdkSettings, mAdDisplayContainer);
        adsLoader.addAdErrorListener(this);
        // A new manager is taken only when none is held; it is cleared after ALL_ADS_COMPLETED, an
        // adLoadError log or release, which lets a later response install a fresh one.
        adsLoader.addAdsLoadedListener(adsManagerLoadedEvent -> {
            if (activity == null) {
                return;
            }
            if (adsManager == null) {
                adsManager = adsManagerLoadedEvent.getAdsManager();
                adsManager.addAdErrorListener(VideoAdManager.this);
                adsManager.addAdEventListener(VideoAdManager.this);
                adsManager.init();
            }
        });
    }

    private void requestAds(String adTagUrl) {
        imaSdkFactory.createAdDisplayContainer().setAdContainer(containerVideo);

        AdsRequest request = imaSdkFactory.createAdsRequest();
        request.setAdTagUrl(adTagUrl);
        // While an ad is shown, or before the content duration is known, the SDK gets
        // VIDEO_TIME_NOT_READY; otherwise it gets the content player's position and duration.
        request.setContentProgressProvider(() -> {
            if (isAdDisplayed || videoView == null || videoView.getDuration() <= 0) {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
            return new VideoProgressUpdate(videoView.getCurrentPosition(),
                    videoView.getDuration());
        });
        adsLoader.requestAds(request);
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        Timber.i("Event: %s", adEvent.getType());
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        switch (adEvent.getType()) {
            case LOADED:
                if (!adWasSkipped && !adCompeleted && activity != null && adsManager != null) {
                    adsManager.start();
                    adIsPlayed = true;
                }
                break;
            case CONTENT_PAUSE_REQUESTED:
                // AdEventType.CONTENT_PAUSE_REQUESTED is fired immediately before a video
                // ad is played.
                isAdDisplayed = true;
                // The SDK gives the ad duration in seconds as a double; it is rounded to the
                // nearest integer, e.g. 15.4 becomes 15.
                eventTracker.trackPlayAd((int) Math.round(adEvent.getAd().getDuration()));

                if (videoView != null) {
                    videoView.pause();
                }
                break;
            case CONTENT_RESUME_REQUESTED:
                // AdEventType.CONTENT_RESUME_REQUESTED is fired when the ad is completed
                // and you should start playing your content.

                isAdDisplayed = false;
                if (videoView != null && activity != null && !videoView.isPlaying()) {
                    videoView.play();
                }
                break;

            case SKIPPED: {
                adWasSkipped = true;
                if (adsManager != null) {
                    adsManager.skip();
                }

                break;
            }

            case CLICKED:
                if (activity != null) {
                    if (adsManager != null) {
                        adsManager.pause();
                    }
                }
                break;

            case COMPLETED:
                adCompeleted = true;
                break;

            // Destroying and nulling the manager lets the loaded listener accept a new one on the
            // next request.
            case ALL_ADS_COMPLETED:
                adCompeleted = true;
                if (adsManager != null) {
                    adsManager.destroy();
                    adsManager = null;
                }
                break;

            // A LOG event with no ad and adData type adLoadError tears the manager down the same
            // way.
            case LOG: {
                if (adEvent.getAd() == null && adEvent.getAdData().get("type") != null) {
                    final String type = adEvent.getAdData().get("type");
                    if ("adLoadError".equals(type)) {
                        if (adsManager != null) {
                            adsManager.destroy();
                            adsManager = null;
                        }
                    }
                }
                break;
            }

            default:
                break;

        }
    }

    /**
     * On any ad error the content resumes if it is not already playing and the manager has not
     * been released.
     */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        Log.e("Ad Error: %s", adErrorEvent.getError().getMessage());
        if (activity != null && videoView != null && !videoView.isPlaying()) {
            videoView.play();
        }
    }

    public void contentComplete() {
        if (adsLoader != null) {
            adsLoader.contentComplete();
        }
    }

    /**
     * Can be called again after an ad finishes; a new manager is installed only if the previous
     * one was cleared.
     */
    public void requestAds() {
        String adUrl = VideoAdUtils.getAdUrl(activity, cid, mediasname, vid, webUrl);

        requestAds(adUrl);
    }

    /**
     * activity is nulled first so callbacks arriving during teardown return early. The event
     * listener is removed before the manager is destroyed, and the loader is told content is
     * complete before its error listener is removed.
     */
    public void release() {
        activity = null;
        if (adsManager != null) {
            adsManager.removeAdEventListener(this);
            adsManager.destroy();
            adsManager = null;
        }

        if (videoAdPlayer != null) {
            videoAdPlayer.release();
        }
        adsLoader.contentComplete();
        adsLoader.removeAdErrorListener(this);

        containerVideo = null;
        if (videoView != null) {
            videoView.release(true);
            videoView = null;
        }
    }

    /**
     * Forwards to the current manager; with none held, as before loading or after completion,
     * nothing happens.
     */
    public void onResume() {
        if (adsManager != null) {
            adsManager.resume();
        }
    }

    public void onPause() {
        if (adsManager != null) {
            adsManager.pause();
        }
    }
}
