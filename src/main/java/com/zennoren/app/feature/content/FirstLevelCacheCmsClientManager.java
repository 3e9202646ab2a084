/*
 * Wraps another CmsClientManager and keeps an in-memory LRU cache of articles keyed by article id.
 * Responses that carry articles (channel with topics, single topic, saved contents, single
 * article) pass through doOnNext hooks that store each article with an id as it streams by.
 * getArticle is the only read path: it answers from the cache when possible and otherwise asks the
 * wrapped client, caching what comes back. Every other method forwards directly, and three of them
 * also move subscription onto the io scheduler.
 */
package com.zennoren.app.feature.content;

import androidx.collection.LruCache;

import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.ArticlesContainer;
import com.zennoren.app.feature.content.model.protobuf.EpisodesContainer;
import com.zennoren.app.feature.content.model.protobuf.Feed;
import com.zennoren.app.feature.content.model.protobuf.Index;
import com.zennoren.app.feature.content.model.protobuf.ListenIndex;
import com.zennoren.app.feature.content.model.protobuf.NewsContainer;
import com.zennoren.app.feature.content.model.protobuf.Podcast;
import com.zennoren.app.feature.content.model.protobuf.PodcastContainer;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisodesContainer;
import com.zennoren.app.feature.content.model.protobuf.SavedContents;
import com.zennoren.app.feature.content.model.protobuf.Topic;
import com.zennoren.app.feature.content.model.protobuf.TrendingTopics;
import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.feature.content.model.protobuf.TvShowsContainer;
import com.zennoren.app.feature.content.model.protobuf.WatchIndex;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class FirstLevelCacheCmsClientManager implements CmsClientManager {

    /**
     * LruCache counts one per entry unless sizeOf is overridden, which it is not here, so this
     * limits the cache to 5 * 1024 * 1024 = 5,242,880 articles rather than bytes.
     */
    private static final int CACHE_SIZE = 5 * 1024 * 1024;
    /**
     * The delegate that performs every real request; this class only adds caching on top of it.
     */
    private CmsClientManager cmsClientManager;
    private LruCache<Long, Article> articleCache = new LruCache<>(CACHE_SIZE);

    FirstLevelCacheCmsClientManager(CmsClientManager cmsClientManager) {
        this.cmsClientManager = cmsClientManager;
    }

    @Override
    public Observable<List<Feed>> getDynamicChannels() {
        return cmsClientManager.getDynamicChannels();
    }

    @Override
    public Observable<List<Feed>> getNavigationFeeds() {
        return cmsClientManager.getNavigationFeeds();
    }

    @Override
    public Observable<Feed> getChannelByIdWithArticles(long channelId, boolean refresh) {
        // Null feeds are filtered out before caching, and articles from every topic of the feed
        // are cached; the feed itself is emitted unchanged.
        return cmsClientManager.getChannelByIdWithArticles(channelId, refresh)
                .filter(f -> f != null)
                .doOnNext(f -> {
                    for (Topic t : f.topics) {
                        cacheArticles(t.articles);
                    }
                });
    }

    @Override
    public Observable<Topic> getTopicByIdWithArticles(Long id, Long limit, boolean refresh) {
        // Caching happens as a side effect when each topic is emitted, so articles only enter the
        // cache if something subscribes.
        return cmsClientManager.getTopicByIdWithArticles(id, limit, refresh)
                .doOnNext(t -> cacheArticles(t.articles));
    }

    @Override
    public Observable<Article> getArticle(long articleId, boolean revalidate) {
        // Passing revalidate=true skips a cache hit and always goes to the delegate. The delegate
        // is called with the same revalidate flag, and its result replaces any cached entry for that id.
        Article result = articleCache.get(articleId);
        // A cache hit emits immediately without touching the delegate or any scheduler.
        if (result != null && !revalidate) {
            Timber.d("article cache hit: %s", articleId);
            return Observable.just(result);
        } else {
            Timber.d("article cache miss: %s", articleId);
            return cmsClientManager.getArticle(articleId, revalidate)
                    .doOnNext(this::cacheArticle);
        }
    }

    @Override
    public Observable<Topic> getTopStoryChannel() {
        return cmsClientManager.getTopStoryChannel();
    }

    @Override
    public Observable<Topic> getLatestNewsChannel() {
        return cmsClientManager.getLatestNewsChannel();
    }

    @Override
    public Observable<Topic> getMostPopularChannel() {
        return cmsClientManager.getMostPopularChannel();
    }

    @Override
    public Observable<Index> getIndex() {
        return cmsClientManager.getIndex();
    }

    @Override
    public Observable<WatchIndex> getWatchIndex() {
        return cmsClientManager.getWatchIndex();
    }

    @Override
    public Observable<TvShowsContainer> getTvShows() {
        return cmsClientManager.getTvShows();
    }

    @Override
    public Observable<TvShow> getTvShow(long channelId) {
        return cmsClientManager.getTvShow(channelId);
    }

    @Override
    public Observable<ListenIndex> getListenIndex() {
        return cmsClientManager.getListenIndex();
    }

    @Override
    public Observable<Podcast> getPodcast(Long id) {
        return cmsClientManager.getPodcast(id);
    }

    @Override
    public Observable<PodcastContainer> getAllPodcasts() {
        return cmsClientManager.getAllPodcasts();
    }

    @Override
    public Observable<PodcastEpisodesContainer> getMoreRecentlyAiredPodcastEpisodes(int count, String cursor) {
        return cmsClientManager.getMoreRecentlyAiredPodcastEpisodes(count, cursor);
    }

    @Override
    public Observable<TrendingTopics> getTrendingTopics() {
        return cmsClientManager.getTrendingTopics();
    }

    @Override
    public String getBaseArticleUrl() {
        return cmsClientManager.getBaseArticleUrl();
    }

    @Override
    public Observable<Topic> getMoreArticles(long topicId, int count, String topicType) {
        return cmsClientManager.getMoreArticles(topicId, count, topicType);
    }

    @Override
    public Observable<Topic> getMoreArticles(String topicId, int count, String topicType) {
        return cmsClientManager.getMoreArticles(topicId, count, topicType);
    }

    @Override
    public Observable<ArticlesContainer> getMoreNewsClips(int count, String cursor, String channelId) {
        // Only the news-clip and episode methods force the io scheduler; the other forwards keep
        // whatever scheduling the delegate provides.
        return cmsClientManager.getMoreNewsClips(count, cursor, channelId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ArticlesContainer> getMoreNewsClips(int count, String cursor) {
        return cmsClientManager.getMoreNewsClips(count, cursor)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<EpisodesContainer> getMoreRecentlyAiredEpisodes(int offset, String tvShowId) {
        return cmsClientManager.getMoreRecentlyAiredEpisodes(offset, tvShowId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Topic> getTopic(String id, Long limit, boolean offsetOrBefore) {
        return cmsClientManager.getTopic(id, limit, offsetOrBefore);
    }

    @Override
    public Observable<SavedContents> getContentsByIds(List<String> articleIds, boolean includeRead) {
        // A null container is dropped before caching, so subscribers never receive null here.
        return cmsClientManager.getContentsByIds(articleIds, includeRead)
                .filter(s -> s != null)
                .doOnNext(s -> cacheArticles(s.articles));
    }

    @Override
    public Observable<Topic> getMyNewsFeed(List<String> ids, int count, String cursor) {
        return cmsClientManager.getMyNewsFeed(ids, count, cursor);
    }

    @Override
    public Observable<NewsContainer> getBreakingNews() {
        return cmsClientManager.getBreakingNews();
    }

    /**
     * Expects a non-null list; articles with a null id are skipped because the id is the cache
     * key.
     */
    private void cacheArticles(List<Article> articles) {
        for (Article article : articles) {
            if (article.id != null) {
                cacheArticle(article);
            }
        }
    }

    /**
     * Returns the entry previously stored under the same id, if any; a newer copy of an article
     * always replaces the older one.
     */
    private Article cacheArticle(Article article) {
        return articleCache.put(article.id, article);
    }

}
