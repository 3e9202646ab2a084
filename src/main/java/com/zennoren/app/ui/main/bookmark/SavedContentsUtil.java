/*
 * Turns saved contents into a stream of feed items and answers simple questions about them. The
 * feed item stream depends on a filter type: articles, podcast episodes, videos, or everything.
 * Each list is mapped through the matching FeedItemFactory method, and the lists are joined with
 * concatWith so each one is emitted in full before the next starts. Further helpers report whether
 * any list is non-empty and stream content ids.
 */
package com.zennoren.app.ui.main.bookmark;

import com.zennoren.app.feature.content.model.protobuf.SavedContents;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItemFactory;
import com.zennoren.app.util.CollectionUtils;

import rx.Observable;

public class SavedContentsUtil {

    /**
     * Private constructor so only the static helpers are used.
     */
    private SavedContentsUtil() {
        // utility class can not be instantiated
    }

    /**
     * A null page throws NullPointerException at the switch, which is how Java handles a switch on
     * a null enum.
     */
    public static Observable<FeedItem> getFeedItemsFromSavedContents(SavedContents savedContents, ContentFilterType page) {
        Observable<FeedItem> feedItemObservable;
        switch (page) {
            case ARTICLES:
                feedItemObservable = Observable.from(savedContents.articles)
                        .map(FeedItemFactory::createArticle);
                break;
            case PODCAST_EDPISODES:
                feedItemObservable = Observable.from(savedContents.podcast_episodes)
                        .map(FeedItemFactory::createPodcastEpisode);
                break;
            // Videos combine three lists, in order: news clips, then episodes, then TV shows.
            case VIDEOS:
                feedItemObservable = Observable.from(savedContents.news_clips)
                        .map(FeedItemFactory::createArticleFromNewsClip)
                        .concatWith(Observable.from(savedContents.episodes)
                                .map(FeedItemFactory::createArticleFromEpisode))
                        .concatWith(Observable.from(savedContents.tv_shows)
                                .map(FeedItemFactory::createArticleFromTvShow));
                break;
            // Reached for ALL. The five lists are emitted in this order: articles, news clips,
            // episodes, TV shows, then podcast episodes.
            default:
                feedItemObservable = Observable.from(savedContents.articles)
                        .map(FeedItemFactory::createArticle)
                        .concatWith(Observable.from(savedContents.news_clips)
                                .map(FeedItemFactory::createArticleFromNewsClip))
                        .concatWith(Observable.from(savedContents.episodes)
                                .map(FeedItemFactory::createArticleFromEpisode))
                        .concatWith(Observable.from(savedContents.tv_shows)
                                .map(FeedItemFactory::createArticleFromTvShow))
                        .concatWith(Observable.from(savedContents.podcast_episodes)
                                .map(FeedItemFactory::createPodcastEpisode));
                break;
        }
        return feedItemObservable;
    }

    /**
     * Returns false for null saved contents and true as soon as any one of the five lists is
     * non-empty. For example, saved contents holding only two TV shows return true.
     */
    public static boolean hasAnyContents(SavedContents savedContents) {
        return savedContents != null
                && (CollectionUtils.isNotEmpty(savedContents.articles)
                || CollectionUtils.isNotEmpty(savedContents.episodes)
                || CollectionUtils.isNotEmpty(savedContents.news_clips)
                || CollectionUtils.isNotEmpty(savedContents.tv_shows)
                || CollectionUtils.isNotEmpty(savedContents.podcast_episodes));
    }

    /**
     * Emits the ids of articles, episodes, TV shows and podcast episodes, in that order. News clip
     * ids are not part of this stream.
     */
    public static Observable<Long> getContentIds(SavedContents savedContents) {
        return Observable.from(savedContents.articles).map(article -> article.id)
                .concatWith(Observable.from(savedContents.episodes).map(episode -> episode.id))
                .concatWith(Observable.from(savedContents.tv_shows).map(tvShow -> tvShow.id))
                .concatWith(Observable.from(savedContents.podcast_episodes).map(podcastEpisode -> podcastEpisode.id));
    }
}
