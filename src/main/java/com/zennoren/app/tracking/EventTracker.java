/*
 * Fans each tracking call out to a list of tracker objects built once in the constructor, so
 * callers see a single TrackingInterface. The constructor reads one persisted on/off flag per
 * tracker family, each defaulting to enabled when nothing is stored, and appends the enabled
 * trackers in a fixed order, with FirebaseTracker always appended last. Every interface method
 * wraps its arguments in a lambda and hands it to forAllTrackerInBackground, which walks the list
 * on an RxJava io thread and returns at once. Trackers that keep state between calls, such as the
 * video trackers, rely on callers issuing prepare before play and play before stop.
 */
package com.zennoren.app.tracking;

import android.content.Context;

import com.zennoren.app.data.altetra.AlteTraService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.json.TvSchedule;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ApplicationContext;
import com.zennoren.app.ui.main.article.gallery.GalleryItem;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.persistent.PersistentDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Event Tracker is a class from where the event tracking/profiling will get invoked
 */
@Singleton
public class EventTracker implements TrackingInterface {

    /**
     * Dispatch order for every event. It is filled only in the constructor and afterwards only
     * read, from background threads.
     */
    private List<TrackingInterface> trackingServices = new ArrayList<>();

    private Context context;

    /**
     * Each restore call passes true as the fallback, so an install with no stored flags enables
     * every tracker. Storing false under a key drops that tracker for the life of this singleton,
     * since the flags are read only here.
     */
    @Inject
    public EventTracker(@ApplicationContext Context context, SectionMetaDataCache colorLookupService, ContentManager contentManager, SettingsManager settingsManager, AlteTraService alteTraService, SsoApi ssoApi, PersistentDataService persistentDataService) {

        // track via Lotame
        if (persistentDataService.restore("IS_SDK_LOTAME_ENABLE", true)) {
            Timber.d("LOTAME Tracker added");
            trackingServices.add(new LotameTracker(context));
        }
        // track via Adobe
        if (persistentDataService.restore("IS_SDK_ADOBE_ENABLE", true)) {
            Timber.d("ADOBE Tracker added");
            trackingServices.add(new OmnitureTracker(context, colorLookupService, settingsManager, ssoApi));
        }
        // track via Altetra
        if (persistentDataService.restore("IS_SDK_ALTETRA_ENABLE", true)) {
            Timber.d("ALTETRA Tracker added");
            trackingServices.add(new AlteTraTracker(context, contentManager, alteTraService));
        }
        // track via Comscore
        if (persistentDataService.restore("IS_SDK_COMSCORE_ENABLE", true)) {
            Timber.d("COMSCORE Tracker added");
            trackingServices.add(new ComscoreTracker(context));
        }
        // track via GFK
        if (persistentDataService.restore("IS_SDK_GFK_ENABLE", true)) {
            Timber.d("GFK 2 Tracker added");
            // The single IS_SDK_GFK_ENABLE flag controls two trackers, GFKTracker and GFK2Tracker,
            // and both of them receive every event.
            trackingServices.add(new GFKTracker(context));
            trackingServices.add(new GFK2Tracker(context));
        }
        //track via Chartbeat
        if (persistentDataService.restore("IS_SDK_CHARTBEAT_ENABLE", true)) {
            trackingServices.add(new ChartBeatTracker(context));
        }
        // Added unconditionally, with no flag to turn it off.
        trackingServices.add(new FirebaseTracker(context, contentManager));

        this.context = context;
    }

    /**
     * FirebaseTracker and LotameTracker both report article views from this call, each in its own
     * way.
     */
    @Override
    public void trackDisplayArticle(Article article, MediaDetail mediaDetail) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackDisplayArticle(article, mediaDetail));
    }

    @Override
    public void trackInAppRatingPopup(String value) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackInAppRatingPopup(value));
    }

    @Override
    public void trackAddBookmarkArticle(Article article) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackAddBookmarkArticle(article));
    }

    @Override
    public void trackAddBookmarkCategory(String categoryId, String categoryName, String id) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackAddBookmarkCategory(categoryId, categoryName, id));
    }

    @Override
    public void trackSignIn(String emailAddress, String email) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackSignIn(emailAddress, email));
    }

    @Override
    public void trackSignUp(String emailAddress, String email) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackSignUp(emailAddress, email));
    }

    @Override
    public void trackFollowTopic(String categoryId, String categoryName, String id) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackFollowTopic(categoryId, categoryName, id));
    }

    @Override
    public void trackResetPassword(String emailAddress, String email) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackResetPassword(emailAddress, email));
    }

    @Override
    public void trackDeleteBookmark() {
        forAllTrackerInBackground(TrackingInterface::trackDeleteBookmark);
    }

    @Override
    public void trackShareArticle() {
        forAllTrackerInBackground(TrackingInterface::trackShareArticle);
    }

    /**
     * GFKTracker announces the clip immediately, FirebaseTracker logs it, and GFK2Tracker and
     * LotameTracker keep the values in fields for the following play call, so this should run
     * first for each video.
     */
    @Override
    public void trackPrepareVideo(VideoDetail.VideoType videoType, String videoTitle, int videoDuration, String videoEmbeddedCode, Map videoVendorTrackInfo) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackPrepareVideo(videoType, videoTitle, videoDuration, videoEmbeddedCode, videoVendorTrackInfo));
    }

    /**
     * LotameTracker answers this no-argument form, while the GFK trackers answer the overload that
     * takes a title and a position.
     */
    @Override
    public void trackPlayVideo() {
        forAllTrackerInBackground(TrackingInterface::trackPlayVideo);
    }

    @Override
    public void trackPlayVideo(String videoTitle, double currPosition) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackPlayVideo(videoTitle, currPosition));
    }

    /**
     * The GFK trackers end their measurement here; GFK2Tracker ignores a stop that has no play
     * before it.
     */
    @Override
    public void trackStopVideo(String videoTitle, double currPosition) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackStopVideo(videoTitle, currPosition));
    }

    @Override
    public void trackCloseVideo(String videoTitle) {
	    forAllTrackerInBackground(trackingInterface -> trackingInterface.trackCloseVideo(videoTitle));
    }

    @Override
    public void trackCloseVideo(String videoTitle, double currPosition) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackCloseVideo(videoTitle, currPosition));
    }

    @Override
    public void trackPlayAd(int adPosition) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackPlayAd(adPosition));
    }

    @Override
    public void trackAppStarted() {
        forAllTrackerInBackground(TrackingInterface::trackAppStarted);
    }

    @Override
    public void trackActivityWentToForeground() {
        forAllTrackerInBackground(TrackingInterface::trackActivityWentToForeground);
    }

    @Override
    public void trackActivityWentToBackground() {
        forAllTrackerInBackground(TrackingInterface::trackActivityWentToBackground);
    }

    @Override
    public void trackAppSentToBackground() {
        forAllTrackerInBackground(TrackingInterface::trackAppSentToBackground);
    }

    @Override
    public void trackAppSentToForeground() {
        forAllTrackerInBackground(TrackingInterface::trackAppSentToForeground);
    }

    /**
     * LotameTracker adds the category name as a segment entry and sends it.
     */
    @Override
    public void trackDisplayCategory(String categoryName, String vendorCategoryName) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackDisplayCategory(categoryName, vendorCategoryName));
    }

    @Override
    public void trackDisplayPhoto(GalleryItem galleryItem, Map<String, String> vendorInfoMap) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackDisplayPhoto(galleryItem, vendorInfoMap));
    }

    @Override
    public void trackDisplayPhotoCategory() {
        forAllTrackerInBackground(TrackingInterface::trackDisplayPhotoCategory);
    }

    @Override
    public void trackDisplayWeather() {
        forAllTrackerInBackground(TrackingInterface::trackDisplayWeather);
    }

    @Override
    public void trackShowTvScheduleDetails(TvSchedule tvScheduleDetails, boolean isTvLive) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackShowTvScheduleDetails(tvScheduleDetails, isTvLive));
    }

    @Override
    public void trackToggleViewType() {
        forAllTrackerInBackground(TrackingInterface::trackToggleViewType);
    }

    @Override
    public void trackDownloadPodacst(PodcastEpisode podcastEpisode) {
        forAllTrackerInBackground(trackingInterface -> trackingInterface.trackDownloadPodacst(podcastEpisode));
    }

    /**
     * Emits each tracker in list order on a Schedulers.io() worker and applies the action to it,
     * without blocking the caller. If one tracker throws, RxJava routes the error to the logging
     * handler and ends that subscription, so trackers later in the list miss that event. The
     * surrounding try only catches failures raised while subscribing, because the actions
     * themselves run on the worker. Each call subscribes anew, so separate events are scheduled
     * independently of one another.
     */
    private void forAllTrackerInBackground(Action1<? super TrackingInterface> action) {
        try {
            Observable.from(trackingServices).subscribeOn(Schedulers.io()).subscribe(action, throwable -> Log.e(throwable, "Error in tracking"));
        } catch (Exception e) {
            CNAExceptionHandler.handleException(e);
        }
    }
}
