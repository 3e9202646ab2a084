/*
 * Fetches protobuf-encoded CMS content over HTTP and returns each endpoint as an RxJava
 * Observable. The constructor builds one Retrofit instance from the injected OkHttpClient and base
 * URL, then creates five service proxies from it. Every public method delegates to one of these
 * proxies, and most add a Schedulers.io() subscription and debug logging. getIndex is reused by
 * several methods, and on each emitted index it stores the base image URL in the CnaImageLoader
 * singleton and the base article URL in a field that getBaseArticleUrl reads. A cache-bypass flag
 * becomes a cache-control value of no-cache or null on the service call.
 */
package com.zennoren.app.feature.content;

import com.zennoren.app.feature.content.image.CnaImageLoader;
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
import com.zennoren.app.feature.content.remote.protobuf.BreakingNewsService;
import com.zennoren.app.feature.content.remote.protobuf.ChannelIndexService;
import com.zennoren.app.feature.content.remote.protobuf.ChannelService;
import com.zennoren.app.feature.content.remote.protobuf.ListenService;
import com.zennoren.app.feature.content.remote.protobuf.WatchService;
import com.zennoren.app.util.CollectionUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.wire.WireConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Singleton
public class ProtoBufCmsClientManager implements CmsClientManager {

    /**
     * Null stands for default caching: Retrofit leaves out a header or query parameter whose value
     * is null, so the request carries no cache-control override.
     */
    private static final String CACHE_CONTROL_DEFAULT_CACHE = null;
    private static final String CACHE_CONTROL_NO_CACHE = "no-cache";

    /**
     * Assigned only in the constructor and read by initApiEndpoints while the object is being
     * built.
     */
    private HttpUrl baseUrl;
    private final OkHttpClient okHttpClient;

    /**
     * All five proxies are created together in initApiEndpoints and share its Retrofit client,
     * converter and call adapter.
     */
    private ChannelIndexService channelIndexService;
    private ChannelService channelService;
    private BreakingNewsService breakingNewsService;
    private WatchService watchService;
    private ListenService listenService;

    /**
     * Null until an index from getIndex has been emitted; each later emission overwrites it with
     * that index's base_article_url.
     */
    private String baseArticleUrl;

    @Inject
    public ProtoBufCmsClientManager(final OkHttpClient okHttpClient,
                                    final HttpUrl baseUrl) {
        this.okHttpClient = okHttpClient;
        this.baseUrl = baseUrl;

        // Must follow both assignments above, because initApiEndpoints builds Retrofit from
        // baseUrl and okHttpClient.
        initApiEndpoints();
    }

    @Override
    public Observable<List<Feed>> getDynamicChannels() {
        // Flattens the index's feeds into single items and collects them back into one list; if
        // getIndex drops a null body, toList still emits an empty list.
        return getIndex()
                .subscribeOn(Schedulers.io())
                .flatMap(index -> Observable.from(index.feeds))
                .toList();
    }

    @Override
    public Observable<List<Feed>> getNavigationFeeds() {
        return getIndex()
                .subscribeOn(Schedulers.io())
                .flatMap(index -> Observable.from(index.navigationFeeds))
                .toList();
    }

    @Override
    public Observable<Feed> getChannelByIdWithArticles(final long channelId, final boolean shouldBypassCaches) {
        String cacheControlType = getCacheControlParam(shouldBypassCaches);

        // The long id is narrowed to int for the service call, so an id above Integer.MAX_VALUE
        // wraps to a different value.
        return channelService.getChannelByIdWithEmbeddedArticles((int) channelId, cacheControlType)
                .doOnNext(channel -> Timber.d("fetching feed with id %d", channelId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Topic> getTopicByIdWithArticles(final Long topicId, final Long dateInSeconds, final boolean shouldBypassCache) {
        String cacheControlType = getCacheControlParam(shouldBypassCache);

        return channelService.getTopicByIdWithEmbeddedArticles(topicId, dateInSeconds, cacheControlType)
                .doOnNext(topic -> Timber.d("fetching topic with id %d", topicId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Article> getArticle(final long identifier, final boolean shouldBypassCache) {
        String cacheControlType = getCacheControlParam(shouldBypassCache);
        return channelService.getArticleById((int) identifier, cacheControlType)
                .doOnNext(article -> Timber.d("fetching article with id %d", identifier))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SavedContents> getContentsByIds(List<String> ids, boolean shouldBypassCache) {
        // An empty id list short-circuits: an empty SavedContents is emitted at once and no
        // request is made.
        if (CollectionUtils.isNotEmpty(ids)) {
            // All ids are joined into one comma-separated string, so the service receives them as
            // a single parameter.
            String concatId = CollectionUtils.getAsSortedCommaSeparatedString(ids);
            String cacheControlType = getCacheControlParam(shouldBypassCache);

            return channelService.getContentsById(concatId, cacheControlType)
                    .doOnNext(topic -> Timber.d("fetching contents with ids %s", concatId))
                    .subscribeOn(Schedulers.io());
        } else {
            // Five empty lists, one for each constructor argument of SavedContents.
            return Observable.just(new SavedContents(Collections.emptyList(),
                    Collections.emptyList(),
                    Collections.emptyList(),
                    Collections.emptyList(),
                    Collections.emptyList()));
        }
    }

    @Override
    public Observable<Topic> getMyNewsFeed(List<String> favouriteTopics, int numberOfArticles, String cacheControl) {
        String concatTopicNames = CollectionUtils.getAsSortedCommaSeparatedString(favouriteTopics);

        // There is no subscribeOn here, so with the plain RxJavaCallAdapterFactory the request
        // runs on whichever thread subscribes. The caller also supplies the cache-control value
        // directly instead of a bypass flag.
        return channelService.getMyNewsFeedArticles(concatTopicNames, (long) numberOfArticles, cacheControl);
    }


    /**
     * Example: getArticle(7, true) sends no-cache; getArticle(7, false) sends null, which means no
     * cache-control override.
     */
    private String getCacheControlParam(boolean shouldBypassCache) {
        return shouldBypassCache ? CACHE_CONTROL_NO_CACHE : CACHE_CONTROL_DEFAULT_CACHE;
    }

    @Override
    public Observable<Index> getIndex() {
        // The service returns a Retrofit Response rather than a bare body, so the status is
        // checked here. A non-2xx response becomes an HttpException error instead of an emitted
        // index.
        return channelIndexService.getIndex().flatMap(response -> {
            if (response.isSuccessful()) {
                // A successful response can still have a null body; it is passed on and then
                // removed by the null filter below.
                return Observable.just(response.body());
            } else {
                return Observable.error(new HttpException(response));
            }
        }).doOnNext(index -> Timber.v("Index: %s", index))
                .filter(index -> index != null)
                .doOnNext(index -> {
                    //cache the base image url and base article url
                    CnaImageLoader.getInstance().setBaseUrl(index.base_image_url);
                    // Runs for every emitted index, so each caller of getIndex refreshes the
                    // shared image base URL and baseArticleUrl as a side effect. Image URLs built
                    // before the first index use the loader's initial base value.
                    baseArticleUrl = index.base_article_url;
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<WatchIndex> getWatchIndex() {
        return watchService.getWatchIndex()
                .doOnNext(watchIndex -> Timber.v("WatchIndex: %s", watchIndex))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<TvShowsContainer> getTvShows() {
        return watchService.getTvShows()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<TvShow> getTvShow(final long identifier) {
        return watchService.getTvShow(identifier)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Topic> getTopStoryChannel() {
        // Maps the index to its top_stories topic; if getIndex filtered out a null body, this
        // completes without emitting anything.
        return getIndex()
                .subscribeOn(Schedulers.io())
                .map(index -> index.top_stories);
    }

    @Override
    public Observable<Topic> getLatestNewsChannel() {
        return getIndex()
                .subscribeOn(Schedulers.io())
                .map(index -> index.latest_news);
    }

    @Override
    public Observable<Topic> getMostPopularChannel() {
        return getIndex()
                .subscribeOn(Schedulers.io())
                .map(index -> index.most_popular);
    }

    @Override
    public Observable<NewsContainer> getBreakingNews() {
        // No scheduler is added, so the request runs on the subscribing thread unless the caller
        // chooses one.
        return breakingNewsService.getLatestNews();
    }

    @Override
    public Observable<Topic> getMoreArticles(final long channelId, final int offset, final String limitedFields) {
        // The numeric offset is sent as its decimal string, so 20 becomes "20".
        return channelService.getMoreArticles(channelId, String.valueOf(offset), limitedFields)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Topic> getMoreArticles(final String topicName, final int offset, final String limitedFields) {
        // Unlike the channel-id overload this has no subscribeOn, so the caller's subscription
        // thread performs the request.
        return channelService.getMoreArticlesWithTopicName(topicName, String.valueOf(offset), limitedFields);
    }

    @Override
    public Observable<ArticlesContainer> getMoreNewsClips(int offset, String tags, String limitedFields) {
        return watchService.getMoreNewsClips(String.valueOf(offset), tags, limitedFields)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ArticlesContainer> getMoreNewsClips(int offset, String tags) {
        // Same service method name as the three-argument overload, but without limitedFields.
        return watchService.getMoreNewsClips(String.valueOf(offset), tags)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<EpisodesContainer> getMoreRecentlyAiredEpisodes(int offset, String tags) {
        // No scheduler is set here, so the subscriber's thread performs the request.
        return watchService.getMoreRecentlyAiredEpisodes(String.valueOf(offset), tags);

    }

    @Override
    public Observable<Topic> getTopic(String topicName, Long dateInSeconds, boolean shouldBypassCache) {
        String cacheControlType = getCacheControlParam(shouldBypassCache);
        return channelService.getTopicByNameWithEmbeddedArticles(topicName, dateInSeconds, cacheControlType)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<TrendingTopics> getTrendingTopics() {
        return channelService.getTrendingTopics()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ListenIndex> getListenIndex() {
        return listenService.getListenIndex()
                .doOnNext(listenIndex -> Timber.v("ListenIndex: %s", listenIndex))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PodcastContainer> getAllPodcasts() {
        return listenService.getPodcasts()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PodcastEpisodesContainer> getMoreRecentlyAiredPodcastEpisodes(int offset, String tags) {
        // Like the watch variant, this leaves thread selection to the subscriber.
        return listenService.getMoreRecentlyAiredEpisodes(String.valueOf(offset), tags);
    }

    @Override
    public Observable<Podcast> getPodcast(Long identifier) {
        return listenService.getPodcast(identifier)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public String getBaseArticleUrl() {
        // Returns null if no index has been emitted yet.
        return baseArticleUrl;
    }

    private void initApiEndpoints() {
        // Wire decodes protobuf response bodies into the model classes, and the RxJava adapter
        // makes service methods return Observables. One Retrofit instance serves all five
        // services.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(WireConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        channelIndexService = retrofit.create(ChannelIndexService.class);
        channelService = retrofit.create(ChannelService.class);
        breakingNewsService = retrofit.create(BreakingNewsService.class);
        watchService = retrofit.create(WatchService.class);
        listenService = retrofit.create(ListenService.class);
    }
}
