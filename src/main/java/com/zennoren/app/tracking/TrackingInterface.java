/*
 * Declares the analytics calls the app makes: app and activity lifecycle, account actions, article
 * and video playback, bookmarks, sharing, media views, menu navigation, rating prompts and TV
 * schedules. Implementations receive domain objects such as Article, or plain strings and numbers.
 * Some calls also get a map of extra context data.
 */
package com.zennoren.app.tracking;

import com.zennoren.app.feature.content.model.json.TvSchedule;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.ui.main.article.gallery.GalleryItem;

import java.util.Map;

public interface TrackingInterface {

    /**
     * Passed as the container or containerVal argument of the category, follow and
     * bookmark-category calls.
     */
    String CONTAINER_HORIZONTAL = "horizontal menu";
    String CONTAINER_VERTICAL = "vertical menu";

    /**
     * A colon separates a parent section from its subsection, as in podcasts followed by
     * podcastlisting.
     */
    String SECTION_PCLISTING = "podcastlisting";
    String SECTION_PFEATUREDPC = "podcasts:featuredpodcasts";
    String SECTION_PPCLISTING = "podcasts:podcastlisting";

    //Core functions
    void trackAppStarted();

    void trackAppSentToForeground();

    void trackAppSentToBackground();

    void trackActivityWentToForeground();

    void trackActivityWentToBackground();

    void trackSignIn(String email, String status);

    void trackSignUp(String email, String status);

    void trackResetPassword(String email, String status);

    //Article functions
    void trackDisplayArticle(Article article, MediaDetail mediaDetail);

    /**
     * This overload also reports the playback position; the one below reports only the title.
     */
    void trackCloseVideo(String articleTitle, double position);

    void trackCloseVideo(String articleTitle);

    void trackPlayVideo();

    void trackPlayVideo(String articleTitle , double elapsedTime);

    void trackStopVideo(String articleTitle, double videoDuration);

    void trackPlayAd(int code);

    void trackAddBookmarkArticle(Article article);

    void trackDeleteBookmark();

    void trackShareArticle();

    /**
     * omnitureContextData is a raw Map, so its key and value types are not checked at compile
     * time, unlike the Map<String, String> in trackDisplayPhoto.
     */
    void trackPrepareVideo(VideoDetail.VideoType videoType, String videoId, int duration, String title, Map omnitureContextData);

    void trackDownloadPodacst(PodcastEpisode item);

    //Media functions
    void trackToggleViewType();

    void trackDisplayWeather();

    void trackDisplayPhotoCategory();

    void trackDisplayPhoto(GalleryItem item, Map<String, String> omnitureContextData);

    void trackAddBookmarkCategory(String section, String subSection, String containerVal);

    //Menu functions
    void trackDisplayCategory(String section, String container);

    //Container Name MUST be either "horizontal menu" or "vertical menu"
    void trackFollowTopic(String section, String subSection, String containerVal);

    void trackInAppRatingPopup(String rateRecommendation);

    void trackShowTvScheduleDetails(TvSchedule schedule, boolean fromVideoTabScreen);
}
