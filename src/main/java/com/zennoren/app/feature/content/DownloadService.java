/*
 * Preloads article thumbnails for offline reading and reports progress as a percentage.
 * downloadAll fetches the index, merges article lists from navigation feeds, feeds and three index
 * topics, then collects every article so the total is known before any image load starts. Each
 * article is then checked against network availability and its main header image is loaded
 * synchronously, bumping the shared atomic counters and pushing a percentage into a
 * PublishSubject. getProgress exposes that subject, so downloadAll must run first to create it.
 */
package com.zennoren.app.feature.content;

import android.content.Context;

import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.Feed;
import com.zennoren.app.feature.content.model.protobuf.Image;
import com.zennoren.app.feature.content.model.protobuf.Topic;
import com.zennoren.app.injection.ApplicationContext;
import com.zennoren.app.ui.main.article.ArticleHelper;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.FeedUtil;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RxUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Downloads everything that needs to be downloaded
 */
public class DownloadService {

    private final CmsClientManager cmsClientManager;
    private final Context context;

    @Inject
    public DownloadService(CmsClientManager cmsClientManager,
                           @ApplicationContext Context context) {
        this.cmsClientManager = cmsClientManager;
        this.context = context;
    }

    /**
     * Replaced with a fresh subject on every downloadAll call, so observers from an earlier
     * getProgress call never see later runs; being a PublishSubject, it only delivers values
     * emitted after subscription.
     */
    private PublishSubject<Integer> downloadProgress;
    /**
     * Held so a repeated downloadAll can cancel the run still in flight before starting a new one.
     */
    private Subscription subscription;

    /**
     * Atomic because articles are counted and loaded on Rx worker threads while the subscriber
     * updates progress.
     */
    private final AtomicInteger totalImages = new AtomicInteger(0);
    private final AtomicInteger downloadedImages = new AtomicInteger(0);

    /**
     * Channel titles whose articles are preloaded; feeds with any other meta title are dropped in
     * loadFeedWithArticles.
     */
    private List<String> sectionsImagePreloadSet = Arrays.asList("Asia Pacific", "Singapore", "Business");

    public void downloadAll() {
        downloadProgress = PublishSubject.create();
        resetProgress();
        // Cancels the previous run after its counters were zeroed, so the old and new runs do not
        // both keep loading images.
        RxUtil.unsubscribe(subscription);


        // toList waits for every merged source to finish, so totalImages is set once with the full
        // article count before the first image load; duplicates across topics are kept, and each
        // one is counted and loaded again.
        subscription = cmsClientManager.getIndex()
                .subscribeOn(Schedulers.io())
                .flatMap(index ->
                        Observable.merge(
                                loadFeedsWithArticles(index.navigationFeeds),
                                loadFeedsWithArticles(index.feeds),
                                loadTopicWithArticles(index.top_stories, null, true),
                                loadTopicWithArticles(index.latest_news, null, true),
                                loadTopicWithArticles(index.most_popular, 25L, true)
                        ))
                .flatMap(Observable::from)
                .toList()
                .doOnNext(list -> totalImages.set(list.size()))
                .flatMap(Observable::from)
                .flatMap(article -> {
                    // Checked per article, so going offline mid-run ends the stream with an
                    // IOException through onError and stops any remaining loads.
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        return Observable.just(article);
                    }
                    return Observable.error(new IOException("Device is offline."));
                })
                .subscribe(new Subscriber<Article>() {
                    @Override
                    public void onCompleted() {
                        // Zeroes the counters so the next run starts at 0% before the subject
                        // completes.
                        resetProgress();
                        downloadProgress.onCompleted();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        resetProgress();
                        downloadProgress.onError(throwable);
                    }

                    @Override
                    public void onNext(Article article) {
                        // Runs on the emitting worker thread; the next article is not emitted
                        // until this synchronous load returns.
                        loadArticleImage(article);
                    }
                });
    }

    /**
     * Articles without header images still count as done, and a failed load is handed to the
     * exception handler without ending the run, so progress can still reach 100%.
     */
    private void loadArticleImage(Article article) {
        if (CollectionUtils.isNotEmpty(article.header_images)) {
            try {
                Image image = ArticleHelper.getArticleMainImage(article);
                CnaImageLoader.getInstance().loadImageSync(image, CnaImageLoader.Size.S);
            } catch (Exception e) {
                CNAExceptionHandler.handleException(e);
            }
        }
        downloadedImages.getAndIncrement();
        calcCurrentProgressAndUpdate();
    }

    private void calcCurrentProgressAndUpdate() {
        int total = totalImages.get();
        // Integer percentage of loaded articles; for example 10 of 40 gives 10 * 100 / 40 = 25,
        // and 39 of 40 gives 97. A zero total yields 0 instead of dividing by zero.
        Integer progress = total > 0 ? (downloadedImages.get() * 100) / total : 0;
        downloadProgress.onNext(progress);
    }


    /**
     * A topic without meta completes empty and adds nothing to the merge. limit is passed straight
     * to the client; the index's most-popular topic uses 25.
     */
    private Observable<List<Article>> loadTopicWithArticles(Topic topic,  Long limit, boolean refresh) {
        if(topic.meta == null) {
            return Observable.empty();
        }
        long id = topic.meta.id;
        // A null topic or null article list maps to an empty list, so toList still gets one entry
        // for this source.
        return cmsClientManager.getTopicByIdWithArticles(id, limit, refresh).map(refreshed -> {
            if (refreshed != null && refreshed.articles != null) {
                return refreshed.articles;
            } else {
                return new ArrayList<Article>();
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Fans out one request per feed; results arrive in completion order, not feed order.
     */
    private Observable<List<Article>> loadFeedsWithArticles(List<Feed> feeds) {
        Observable<Feed> feedObservable = Observable.from(feeds);
        return feedObservable
                .flatMap(feed -> {
                            return loadFeedWithArticles(feed);
                        }
                );
    }

    /**
     * A feed whose meta id is null contributes no articles.
     */
    private Observable<List<Article>> loadFeedWithArticles(Feed feed) {
        Long channelId = feed.meta.id;
        if(channelId == null) {
            return Observable.empty();
        }

        // Articles are gathered in a fixed order: the top-stories topic, each non-null curated
        // topic in turn, then the latest topic; a null response yields an empty list.
        return cmsClientManager.getChannelByIdWithArticles(channelId, true)
                .filter(f -> sectionsImagePreloadSet.contains(f.meta.title)) //Only preload some sections
                .map(refreshed -> {
                    if (refreshed != null) {
                        List<Article> articles = new ArrayList<>();

                        Topic topStories = FeedUtil.getTopicForType(Topic.TopicType.TOP_STORIES, refreshed);
                        if(topStories != null) {
                            articles.addAll(topStories.articles);
                        }
                        List<Topic> curated = FeedUtil.getAllTopicsForType(Topic.TopicType.CURATED, refreshed);
                        if(curated != null) {
                            for(Topic t: curated) {
                                if(t == null) {
                                    continue;
                                }
                                if(t.articles != null) {
                                    articles.addAll(t.articles);
                                }

                            }
                        }

                        Topic latestNews = FeedUtil.getTopicForType(Topic.TopicType.LATEST, refreshed);
                        if(latestNews != null) {
                            articles.addAll(latestNews.articles);
                        }

                        return articles;
                    } else {
                        return new ArrayList<Article>();
                    }
                })
                .subscribeOn(Schedulers.io());

    }





    /**
     * Called at the start, on completion and on error, so a later run never inherits counts.
     */
    private void resetProgress() {
        downloadedImages.set(0);
        totalImages.set(0);
    }

    /**
     * Uses onBackpressureLatest so a slow observer skips intermediate percentages and only gets
     * the newest one.
     */
    public Observable<Integer> getProgress() {
        return downloadProgress.subscribeOn(Schedulers.io())
                .onBackpressureLatest();
    }

}
