/*
 * Gives CmsClientManager implementations a default for most content calls. Each method here
 * returns an Observable that completes without emitting, and the base article URL is an empty
 * string. A concrete subclass overrides only the calls its backend serves. It must still implement
 * the interface methods left abstract here, such as getIndex, getNavigationFeeds, getMyNewsFeed
 * and the news-clip and episode paging calls. Callers in ContentManager see a default as a stream
 * that finishes with no value and no error.
 */
package com.zennoren.app.feature.content;

import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.Feed;
import com.zennoren.app.feature.content.model.protobuf.ListenIndex;
import com.zennoren.app.feature.content.model.protobuf.NewsContainer;
import com.zennoren.app.feature.content.model.protobuf.Podcast;
import com.zennoren.app.feature.content.model.protobuf.PodcastContainer;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisodesContainer;
import com.zennoren.app.feature.content.model.protobuf.SavedContents;
import com.zennoren.app.feature.content.model.protobuf.Topic;
import com.zennoren.app.feature.content.model.protobuf.TrendingTopics;

import java.util.List;

import rx.Observable;

/**
 * Abstract because ten interface methods have no default here, so the compiler makes subclasses
 * supply them.
 */
public abstract class BaseCmsClientManager implements CmsClientManager {

    @Override
    public Observable<List<Feed>> getDynamicChannels() {
        // Completes at once with no list, so ContentManager.getDynamicChannels puts nothing into
        // its section cache.
        return Observable.empty();
    }

    @Override
    public Observable<Feed> getChannelByIdWithArticles(long channelId, boolean includeArticles) {
        return Observable.empty();
    }

    @Override
    public Observable<Article> getArticle(long articleId, boolean includeArticles) {
        return Observable.empty();
    }

    @Override
    public Observable<Topic> getTopStoryChannel() {
        return Observable.empty();
    }

    @Override
    public Observable<Topic> getLatestNewsChannel() {
        return Observable.empty();
    }

    @Override
    public Observable<Topic> getMostPopularChannel() {
        return Observable.empty();
    }

    @Override
    public Observable<NewsContainer> getBreakingNews() {
        return Observable.empty();
    }

    @Override
    public Observable<Topic> getMoreArticles(String topicSlug, int limit, String cursor) {
        return Observable.empty();
    }

    @Override
    public Observable<Topic> getTopic(String topicName, Long cursor, boolean articlesAsPayload) {
        return Observable.empty();
    }

    @Override
    public Observable<TrendingTopics> getTrendingTopics() {
        return Observable.empty();
    }

    @Override
    public Observable<Topic> getTopicByIdWithArticles(Long topicId, Long cursor, boolean articlesAsPayload) {
        return Observable.empty();
    }

    @Override
    public Observable<ListenIndex> getListenIndex() {
        return Observable.empty();
    }

    @Override
    public Observable<Podcast> getPodcast(Long podcastId) {
        return Observable.empty();
    }

    @Override
    public Observable<PodcastContainer> getAllPodcasts() {
        return Observable.empty();
    }

    @Override
    public Observable<PodcastEpisodesContainer> getMoreRecentlyAiredPodcastEpisodes(int limit, String timestamp) {
        return Observable.empty();
    }

    @Override
    public Observable<SavedContents> getContentsByIds(List<String> contentIds, boolean articlesAsPayload) {
        // With this default, ContentManager.getSavedContentsBookMarks reaches its switchIfEmpty
        // branch and fails with NoSuchElementException, while getSavedContents leaves its relay
        // without a value.
        return Observable.empty();
    }

    @Override
    public String getBaseArticleUrl() {
        // Empty rather than null, so ContentManager.absoluteWebUrl never prepends the text null.
        return "";
    }
}
