/*
 * Serves as the entry point for content reads. Each public method delegates to a CmsClientManager,
 * which the constructor wraps in FirstLevelCacheCmsClientManager, and mostly returns its
 * Observable unchanged. A few methods chain two calls: they first fetch a channel topic or the
 * index, then load articles by that topic's meta.id. Feed lists are copied into
 * SectionMetaDataCache as they pass, and saved contents are built by feeding BookmarkService ids
 * into one getContentsByIds call. The constructor also registers an SSO auth listener that resyncs
 * or clears bookmarks and followed topics, so each instance adds one listener.
 */
package com.zennoren.app.feature.content;

import com.zennoren.app.feature.bookmark.BookmarkService;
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
import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.feature.content.model.protobuf.TvShowsContainer;
import com.zennoren.app.feature.content.model.protobuf.WatchIndex;
import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.main.bookmark.SavedContentsUtil;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.Log;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.valnedor.mobilesso.MCMobileSSOAuthStatus;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Single;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * <p>Main entry point to content. Retrieving any content from the backend should
 * go via a method in this manager.</p>
 * <p>This class also performs any caching necessary to prevent multiple calls to the backend
 * in short periods of time</p>
 */
@Singleton
public class ContentManager {

    /**
     * Passed as the cursor argument of getTopicByIdWithArticles when loading the most popular
     * channel.
     */
    static final long MOST_POPULAR_ARTICLES_COUNT = 25L;
    /**
     * Limit used by the one-argument getMyNewsFeed.
     */
    private static final int DEFAULT_NUM_MY_NEWS_TO_CATCH = 20;
    /**
     * Always true, so the else branch in the constructor never runs and every call goes through
     * the cache wrapper.
     */
    private static final boolean USE_FIRST_LEVEL_CMS_CACHE = true;
    /**
     * Holds the wrapper, not the injected client, once the constructor has run.
     */
    private CmsClientManager cmsClientManager;
    private SectionMetaDataCache sectionMetaDataCache;
    private BookmarkService bookmarkService;

    @Inject
    public ContentManager(CmsClientManager cmsClientManager,
            SectionMetaDataCache sectionMetaDataCache,
            BookmarkService bookmarkService, FollowService followService,
            SsoApi ssoApi) {
        this.bookmarkService = bookmarkService;
        if (USE_FIRST_LEVEL_CMS_CACHE) {
            this.cmsClientManager = new FirstLevelCacheCmsClientManager(cmsClientManager);
        } else {
            this.cmsClientManager = cmsClientManager;
        }
        this.sectionMetaDataCache = sectionMetaDataCache;
        // followService and ssoApi are not kept as fields; the listener lambda captures
        // followService and bookmarkService. On Authenticated, both lists are refetched with true
        // as the argument, each in its own fire-and-forget subscription whose errors go to Timber.
        // On SessionEnded their persisted copies are cleared, and any other status is ignored.
        ssoApi.addAuthListener((newAuthStatus, sessionInfoObject) -> {
            if (newAuthStatus == MCMobileSSOAuthStatus.Authenticated) {
                bookmarkService.getAllBookmarkIds(true)
                        .subscribe(res -> Timber.i("Successfully synced bookmarks"), Timber::e);
                followService.getFollowedTopicsAsync(true)
                        .subscribe(res -> Timber.i("Successfully synced followed topics"), Timber::e);
            } else if (newAuthStatus == MCMobileSSOAuthStatus.SessionEnded) {
                // clear bookmark cache as well
                bookmarkService.clearPersistedBookmarks();
                followService.clearPersistedTopics();
            }

        });
    }

    public Observable<List<Feed>> getDynamicChannels() {
        // doOnNext runs for each emitted list, only once something subscribes, and stores each
        // feed before the subscriber receives the list.
        return cmsClientManager.getDynamicChannels()
                .doOnNext(channels -> saveCategoryColors(channels));
    }

    public Observable<List<Feed>> getNavigationFeed() {
        return cmsClientManager.getNavigationFeeds()
                .doOnNext(feeds -> saveCategoryColors(feeds));
    }

    /**
     * Puts each feed of the list into sectionMetaDataCache one by one; an empty list stores
     * nothing.
     */
    private void saveCategoryColors(List<Feed> dynamicChannels) {
        for (Feed feed : dynamicChannels) {
            sectionMetaDataCache.putFeed(feed);
        }
    }

    public Observable<Feed> getChannelByIdWithArticles(long channelId, boolean includeArticles) {
        Timber.d("loading channel with id %d", channelId);
        return cmsClientManager.getChannelByIdWithArticles(channelId, includeArticles);
    }

    public Observable<Article> getArticle(long articleId, boolean includeMetadata) {
        return cmsClientManager.getArticle(articleId, includeMetadata);
    }

    /**
     * Same as the two-argument form with false as the second argument.
     */
    public Observable<Article> getArticle(long articleId) {
        return cmsClientManager.getArticle(articleId, false);
    }

    public Observable<Index> getIndex() {
        return cmsClientManager.getIndex();
    }

    public Observable<WatchIndex> getWatchIndex() {
        return cmsClientManager.getWatchIndex();
    }

    public Observable<TvShowsContainer> getTvShows() {
        return cmsClientManager.getTvShows();
    }

    public Observable<TvShow> getTvShow(long tvShowId) {
        return cmsClientManager.getTvShow(tvShowId);
    }

    public Observable<Topic> getMyNewsFeed(List<String> topics) {
        return getMyNewsFeed(topics, DEFAULT_NUM_MY_NEWS_TO_CATCH, null);
    }

    public Observable<Topic> getMyNewsFeed(List<String> topics, int limit, String cursor) {
        return cmsClientManager.getMyNewsFeed(topics, limit, cursor);
    }

    public Observable<Topic> getTopStoryChannel(boolean loadArticles, boolean includeMetadata) {
        // With loadArticles, the channel topic is used only for its meta.id. The emitted topic
        // comes from the second fetch, made with a null cursor.
        if (loadArticles) {
            return cmsClientManager.getTopStoryChannel()
                    .flatMap(topic -> cmsClientManager.getTopicByIdWithArticles(topic.meta.id, null, includeMetadata));
        } else {
            return cmsClientManager.getTopStoryChannel();
        }
    }

    public Observable<Topic> getTopic(String topicName, boolean includeMetadata) {
        return cmsClientManager.getTopic(topicName, 20L, includeMetadata);
    }

    public Observable<Topic> getMoreArticles(long channelId, int limit, String cursor) {
        return cmsClientManager.getMoreArticles(channelId, limit, cursor);
    }

    public Observable<Topic> getMoreArticles(String topicSlug, int limit, String cursor) {
        return cmsClientManager.getMoreArticles(topicSlug, limit, cursor);
    }

    public Observable<ArticlesContainer> getMoreNewsClips(int limit, String cursor, String sectionId) {
        return cmsClientManager.getMoreNewsClips(limit, cursor, sectionId);
    }

    public Observable<ArticlesContainer> getMoreNewsClips(int limit, String cursor) {
        return cmsClientManager.getMoreNewsClips(limit, cursor);
    }

    public Observable<EpisodesContainer> getMoreRecentlyAiredEpisodes(int limit, String timestamp) {
        return cmsClientManager.getMoreRecentlyAiredEpisodes(limit, timestamp);
    }

    public Observable<Topic> getLatestNewsChannel(boolean loadArticles,
            boolean includeArticleMetaData) {
        // Topics without meta are dropped so that meta.id can be read; such a topic makes the
        // stream complete with no value.
        if (loadArticles) {
            return cmsClientManager.getLatestNewsChannel()
                    .filter(topic -> topic.meta != null)
                    .flatMap(topic ->
                            cmsClientManager.getTopicByIdWithArticles(topic.meta.id, null, includeArticleMetaData));
        } else {
            return cmsClientManager.getLatestNewsChannel();
        }
    }

    public Observable<Topic> getMostPopularChannel(boolean includeArticleMetaData) {
        // Always loads articles; the null check also drops a null topic before flatMap.
        return cmsClientManager.getMostPopularChannel()
                .filter(topic -> topic != null && topic.meta != null)
                .flatMap(topic ->
                        cmsClientManager.getTopicByIdWithArticles(topic.meta.id, MOST_POPULAR_ARTICLES_COUNT, includeArticleMetaData));
    }

    // retrieves misc channel, then channel articles
    public Observable<Topic> getMiscChannel(boolean includeArticleMetaData) {
        // The index fetch is subscribed on the io scheduler. index.misc is then used for its
        // meta.id, with 5 as the cursor argument.
        return getIndex()
                .subscribeOn(Schedulers.io())
                .map(index -> index.misc)
                .flatMap(topic ->
                        cmsClientManager.getTopicByIdWithArticles(topic.meta.id, 5L, includeArticleMetaData));
    }

    /**
     * Same chain as getMiscChannel, but reads index.misc1.
     */
    public Observable<Topic> getMisc1Channel(boolean includeArticleMetaData) {
        return getIndex()
                .subscribeOn(Schedulers.io())
                .map(index -> index.misc1)
                .flatMap(topic ->
                        cmsClientManager.getTopicByIdWithArticles(topic.meta.id, 5L, includeArticleMetaData));
    }

    public Observable<NewsContainer> getBreakingNews() {
        return cmsClientManager.getBreakingNews();
    }

    public String absoluteWebUrl(String relativeUrl) {
        // Joins by plain concatenation, so base "abc/" and relative "def" give "abc/def"; no
        // separator is added or removed.
        String baseUrl = cmsClientManager.getBaseArticleUrl();
        return baseUrl + relativeUrl;
    }

    public String baseUrl() {
        return cmsClientManager.getBaseArticleUrl();
    }

    public Observable<SavedContents> getSavedContents() {
        // The fetch starts at once, not on subscription. Its result lands in this relay, which
        // replays the latest SavedContents to every later subscriber.
        BehaviorRelay<SavedContents> response = BehaviorRelay.create();

        // toList waits for all bookmark ids and gathers them into one list, so the CMS is asked
        // once for all of them, and the unknown-id check runs on each result. Errors go to
        // CNAExceptionHandler and never reach the relay, so subscribers simply see no value.
        bookmarkService.getAllBookmarkIds(false)
                .toList()
                .flatMap(ids -> cmsClientManager.getContentsByIds(CollectionUtils.processBookmarksObjectList(ids), false)
                        .doOnNext(logUnknownContentIds(CollectionUtils.processBookmarksObjectList(ids))))
                .subscribe(savedContentsSuccessAction(response), ContentManager::savedContentsErrorAction);

        return response;
    }

    /**
     * Unlike getSavedContents, nothing runs until the Single is subscribed, and each subscription
     * triggers a new bookmark and content fetch.
     */
    public Single<SavedContents> getSavedContentsBookMarks() {
        // Succeeds with the first SavedContents. A source that completes without one signals a
        // NoSuchElementException on the emitter.
        return Single.create(emitter -> bookmarkService.getAllBookmarkIds(false)
                .toList()
                .flatMap(ids -> cmsClientManager.getContentsByIds(CollectionUtils.processBookmarksObjectList(ids), false)
                        .doOnNext(logUnknownContentIds(CollectionUtils.processBookmarksObjectList(ids))))
                .switchIfEmpty(Observable.error(new NoSuchElementException("No saved contents were emitted")))
                .subscribe(emitter::onSuccess, emitter::onError));
    }

    /**
     * Forwards each SavedContents into the relay as its newest value.
     */
    private static Action1<SavedContents> savedContentsSuccessAction(BehaviorRelay<SavedContents> response) {
        return response::call;
    }

    private static void savedContentsErrorAction(Throwable t) {
        CNAExceptionHandler.handleException(t);
    }

    /**
     * Builds a side-effect check for doOnNext. It collects the ids in the returned contents as
     * strings, pairs that list with the requested ids, and takes their disjunction: the ids found
     * in exactly one of the two. For requested 1, 2, 3 and returned 2, 3, 4 the difference is 1
     * and 4, and a warning is logged. The check runs in its own subscription on the io scheduler,
     * so it does not hold up the SavedContents.
     */
    private static Action1<SavedContents> logUnknownContentIds(Collection<String> contentIds) {
        return bookmarkedContents -> SavedContentsUtil.getContentIds(bookmarkedContents)
                .map(String::valueOf)
                .toList()
                .zipWith(Observable.just(contentIds), org.apache.commons.collections4.CollectionUtils::disjunction)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .doOnNext(difference -> {
                    // An empty difference, meaning both sides hold the same ids, logs nothing.
                    if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(difference)) {
                        Log.w("Content ids %s exist in the sso api but not in the core media backend!", difference);
                    }
                })
                .subscribe();
    }

    /**
     * Answers from bookmarkService alone, without going through the CMS client.
     */
    public boolean isContentBookmarked(Long id) {
        return bookmarkService.isContentBookmarkedInCache(id);
    }

    public Observable<ListenIndex> getListenIndex() {
        return cmsClientManager.getListenIndex();
    }

    public Observable<Podcast> getPodcast(Long podcastId) {
        return cmsClientManager.getPodcast(podcastId);
    }

    public Observable<PodcastContainer> getPodcasts() {
        return cmsClientManager.getAllPodcasts();
    }

    public Observable<PodcastEpisodesContainer> getMoreRecentlyAiredPodcastEpisodes(int limit, String timestamp) {
        return cmsClientManager.getMoreRecentlyAiredPodcastEpisodes(limit, timestamp);
    }
}
