/*
 * Gives every TrackingInterface event an empty body, so a tracker subclass overrides only the
 * events it reports and all others do nothing. Any caller can therefore send every event to any
 * tracker without checking which events that tracker handles.
 */
package com.zennoren.app.tracking;

import com.zennoren.app.feature.content.model.json.TvSchedule;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.ui.main.article.gallery.GalleryItem;

import java.util.Map;

/**
 * Base of the trackers: every event is ignored unless the tracker overrides it.
 */
public abstract class BaseTracker implements TrackingInterface {

    @Override
    public void trackAppStarted() {
    }

    @Override
    public void trackAppSentToForeground() {
    }

    @Override
    public void trackAppSentToBackground() {
    }

    @Override
    public void trackActivityWentToForeground() {
    }

    @Override
    public void trackActivityWentToBackground() {
    }

    /**
     * The email and status are received as given; the base keeps and sends neither.
     */
    @Override
    public void trackSignIn(String email, String status) {
    }

    @Override
    public void trackSignUp(String email, String status) {
    }

    @Override
    public void trackResetPassword(String email, String status) {
    }

    @Override
    public void trackDisplayArticle(Article article, MediaDetail mediaDetail) {
    }

    /**
     * There are two overloads, with and without the playback position. A subclass that overrides
     * one still ignores the other.
     */
    @Override
    public void trackCloseVideo(String articleTitle, double position) {
    }

    @Override
    public void trackCloseVideo(String articleTitle) {
    }

    /**
     * Likewise split: the no-argument form and the form with a title and elapsed time are separate
     * events for a subclass.
     */
    @Override
    public void trackPlayVideo() {
    }

    @Override
    public void trackPlayVideo(String articleTitle , double elapsedTime) {
    }

    @Override
    public void trackStopVideo(String articleTitle, double videoDuration) {
    }

    @Override
    public void trackPlayAd(int code) {
    }

    @Override
    public void trackAddBookmarkArticle(Article article) {
    }

    @Override
    public void trackDeleteBookmark() {
    }

    @Override
    public void trackShareArticle() {
    }

    /**
     * The raw Map leaves the context data unchecked, so an override receives whatever key and
     * value types the caller put in.
     */
    @Override
    public void trackPrepareVideo(VideoDetail.VideoType videoType, String videoId, int duration, String title, Map omnitureContextData) {
    }

    @Override
    public void trackDownloadPodacst(PodcastEpisode item) {
    }

    @Override
    public void trackToggleViewType() {
    }

    @Override
    public void trackDisplayWeather() {
    }

    @Override
    public void trackDisplayPhotoCategory() {
    }

    /**
     * Unlike trackPrepareVideo, the context data here is typed as a map of strings to strings.
     */
    @Override
    public void trackDisplayPhoto(GalleryItem item, Map<String, String> omnitureContextData) {
    }

    @Override
    public void trackAddBookmarkCategory(String section, String subSection, String containerVal) {
    }

    @Override
    public void trackDisplayCategory(String section, String container) {
    }

    @Override
    public void trackFollowTopic(String section, String subSection, String containerVal) {
    }

    @Override
    public void trackInAppRatingPopup(String rateRecommendation) {
    }

    /**
     * The flag tells an override which screen opened the schedule details.
     */
    @Override
    public void trackShowTvScheduleDetails(TvSchedule schedule, boolean fromVideoTabScreen) {
    }
}
