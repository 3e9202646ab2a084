/*
 * Central place that builds feed entries: each public static method wraps its arguments in one
 * concrete FeedItem. Several of those constructors are package-private, so code outside this
 * package must go through these methods. Episode and TvShow entries are first turned into an
 * Article by the two private helpers, so they can reuse the article-based item types. The class
 * holds no state.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.ZennoRenApplication;
import com.zennoren.app.feature.content.model.json.TvSchedule;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.AsianVoice;
import com.zennoren.app.feature.content.model.protobuf.Episode;
import com.zennoren.app.feature.content.model.protobuf.Feed;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.feature.content.model.protobuf.RhythmBreakerBanner;
import com.zennoren.app.feature.content.model.protobuf.Topic;
import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.ui.main.channel.delegate.feed.EmptyFeedItem;
import com.zennoren.app.util.FeedUtil;
import com.google.android.gms.ads.AdSize;

import java.util.Collections;
import java.util.List;

public final class FeedItemFactory {

    /**
     * Private, so the class is used only through its static methods.
     */
    private FeedItemFactory() {
    }

    public static FeedItem createTopicTitle(String topicTitle) {
        return new TopicTitleFeedItem(topicTitle);
    }

    /**
     * The list is stored as passed, so later changes to it show through the item.
     */
    public static FeedItem createGECarousell(List<Article> articleList) {
        return new GECarousellFeedtem(articleList);
    }

    public static FeedItem createArticle(Article article) {
        return new ArticleFeedItem(article);
    }

    public static FeedItem createSectionHeader(Feed feed) {
        return new SectionHeaderFeedItem(feed);
    }

    /**
     * Binds the item to the topic's meta id, or leaves the id unset when meta is null; the topic
     * itself must be non-null.
     */
    public static FeedItem createLoadMoreItem(Topic meta, long lastModified) {
        return new LoadMoreFeedItem(meta, lastModified);
    }

    /**
     * Variant without a topic, so getTopicId later returns null.
     */
    public static FeedItem createLoadMoreItem(long lastModified) {
        return new LoadMoreFeedItem(lastModified);
    }

    public static FeedItem createRectangleAdItem(AdSize adSize, String adUnitId) {
        return new RectangleAdFeedItem(adSize, adUnitId);
    }

    public static FeedItem createHeaderItem(Article article) {
        return new HeaderArticleFeedItem(article);
    }

    /**
     * The varargs reach the item as one array; calling with no sizes yields an empty array.
     */
    public static FeedItem createBannerAd(String adUnitId , final AdSize... adSizes) {
        return new BannerAdFeedItem(adUnitId, adSizes);
    }

    public static FeedItem createEmptyItem() {
        return new EmptyFeedItem();
    }

    public static FeedItem createBigRectangleAdItem(AdSize adSize, String adUnitId) {
        return new BigRectangleAdFeedItem(adSize, adUnitId);
    }

    /**
     * The header is a MostPopularArticleFeedItem fixed at index 1.
     */
    public static FeedItem createMostPopularHeader(final Article article){
        return new MostPopularHeaderItem(article);
    }

    /**
     * The index is part of equality, so the same article at two positions gives two unequal items.
     */
    public static FeedItem createMostPopularArticle(final Article article, final int index){
        return new MostPopularArticleFeedItem(article, index);
    }

    /**
     * Reads asianVoice.article at once, so asianVoice must be non-null.
     */
    public static FeedItem createAsianVoicesItem(final AsianVoice asianVoice) {
        return new AsianVoicesFeedItem(asianVoice);
    }

    public static FeedItem createRhythmBreakerBanner(final RhythmBreakerBanner rhythmBreakerBanner) {
        return new RhythmBreakerBannerFeedItem(rhythmBreakerBanner);
    }

    public static FeedItem createRhythmBreakerTeaser(final Article useCase) {
        return new RhythmBreakerTeaserFeedItem(useCase);
    }

    public static FeedItem createCatchUpTvHeaderItem(final TvShow show){
        return new CatchUpTvHeaderItem(show);
    }

    public static FeedItem createCatchUpTvToolbarItem(){
        return new CatchUpTvToolbarItem();
    }

    public static FeedItem createCatchUpTvAiredRecentlyItem(final Episode episode) {
        return new CatchUpTvAiredRecentlyItem(episode);
    }

    public static FeedItem createWatchHeaderItem(String streamUrl){
        return new WatchHeaderItem(streamUrl);
    }

    /**
     * Starts with an immutable empty schedule list, whose add calls throw
     * UnsupportedOperationException.
     */
    public static FeedItem createWatchTvSchedulesItem(){
        return new WatchTvSchedulesItem(Collections.emptyList());
    }

    public static FeedItem createWatchTvSchedulesItem(List<TvSchedule>tvSchedules){
        return new WatchTvSchedulesItem(tvSchedules);
    }

    public static FeedItem createWatchTeaserItem(TvShow recommendedShow, String teaserLine) {
        return new WatchTeaserItem(recommendedShow, teaserLine);
    }

    public static FeedItem createWatchCatchUpTvItem(List<TvShow> featuredShows){
        return  new WatchCatchUpTvItem(featuredShows);
    }

    /**
     * Uses an immutable empty category list when no categories are given.
     */
    public static FeedItem createWatchNewsClipsToolbarItem() {
        return new WatchNewsClipsToolbarItem(Collections.emptyList());
    }

    public static FeedItem createWatchNewsClipsToolbarItem(List<String> categories){
        return new WatchNewsClipsToolbarItem(categories);
    }

    public static FeedItem createTaggedTopicFeedItem() {
        return new TaggedTopicFeedItem();
    }

    public static FeedItem createSavedContentsFeedItem() {
        return new SavedContentsFeedItem();
    }

    /**
     * Keeps the episode next to the mapped article so getId can return the episode id instead of
     * the show id.
     */
    public static FeedItem createArticleFromEpisode(Episode episode) {
        return new EpisodeAsArticleFeedItem(mapEpisodeToArticle(episode), episode);
    }

    /**
     * Unlike the episode path, the source TvShow is not kept; only the mapped article survives.
     */
    public static FeedItem createArticleFromTvShow(TvShow watchTeaserTvShow) {
        return new TvShowAsArticleFeedItem(mapTvShowToArticle(watchTeaserTvShow));
    }

    public static FeedItem createArticleFromNewsClip(Article article) {
        return new NewsClipAsArticleFeedItem(article);
    }

    public static FeedItem createPodcastEpisode(final PodcastEpisode podcastEpisode) {
        return new PodcastEpisodeFeedItem(podcastEpisode);
    }

    /**
     * Builds an Article from episode fields. The show id and show title become the article id and
     * category name, and FeedUtil supplies the title. The episode video and its preview fill
     * single-entry header lists, and created becomes last_modified. episode.video must be non-null
     * because its preview is read here.
     */
    private static Article mapEpisodeToArticle(Episode episode) {
        return new Article.Builder()
                .id(episode.tv_show_id)
                .categoryname(episode.tv_show_title)
                .title(FeedUtil.getEpisodeTitle(episode, ZennoRenApplication.getContext()))
                .header_videos(Collections.singletonList(episode.video))
                .header_images(Collections.singletonList(episode.video.preview))
                .is_sponsored(false)
                .last_modified(episode.created)
                .build();
    }

    /**
     * Same mapping for a show: the teaser video and teaser image become the header lists. No
     * category name or last_modified is set.
     */
    private static Article mapTvShowToArticle(TvShow tvShow) {
        return new Article.Builder()
                .id(tvShow.id)
                .title(tvShow.title)
                .header_videos(Collections.singletonList(tvShow.teaser_video))
                .header_images(Collections.singletonList(tvShow.teaser_image))
                .is_sponsored(false)
                .build();
    }

    /**
     * Builds the same item as createPodcastEpisode but returns the concrete type, so callers can
     * read podcastEpisode without a cast.
     */
    public static PodcastEpisodeFeedItem createHeadlineNews(PodcastEpisode podcastEpisode) {
                return new PodcastEpisodeFeedItem(podcastEpisode);
    }
}
