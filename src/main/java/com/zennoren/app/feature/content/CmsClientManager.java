/*
 * Declares the content queries sent to the CMS backend. Each one returns an RxJava Observable of a
 * protobuf model, except getBaseArticleUrl, which returns a plain string. ContentManager calls it
 * through a wrapping FirstLevelCacheCmsClientManager, and BaseCmsClientManager supplies empty
 * defaults for part of it. Paging calls take a limit plus a cursor or timestamp string.
 */
package com.zennoren.app.feature.content;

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

public interface CmsClientManager {

    Observable<List<Feed>> getDynamicChannels();

    Observable<List<Feed>> getNavigationFeeds();

    Observable<Feed> getChannelByIdWithArticles(long channelId, boolean includeArticles);

    Observable<Article> getArticle(long articleId, boolean includeArticles);

    Observable<Index> getIndex();

    Observable<WatchIndex> getWatchIndex();

    Observable<TvShowsContainer> getTvShows();

    Observable<TvShow> getTvShow(long tvShowId);

    Observable<Topic> getTopStoryChannel();

    /**
     * ContentManager.getTopic passes 20 as the cursor argument.
     */
    Observable<Topic> getTopic(String topicName, Long cursor, boolean articlesAsPayload);

    Observable<TrendingTopics> getTrendingTopics();

    /**
     * ContentManager passes null, 5 or 25 as the cursor argument depending on the channel. It uses
     * this call to load articles after resolving a channel topic's meta.id.
     */
    Observable<Topic> getTopicByIdWithArticles(Long topicId, Long cursor, boolean articlesAsPayload);

    /**
     * Overloaded with the topicSlug version below; only the String overload has a default in
     * BaseCmsClientManager.
     */
    Observable<Topic> getMoreArticles(long channelId, int limit, String cursor);

    Observable<Topic> getMoreArticles(String topicSlug, int limit, String cursor);

    /**
     * ContentManager's one-argument getMyNewsFeed calls this with limit 20 and a null cursor.
     */
    Observable<Topic> getMyNewsFeed(List<String> topicSlugs, int limit, String cursor);

    Observable<ArticlesContainer> getMoreNewsClips(int limit, String cursor);

    Observable<ArticlesContainer> getMoreNewsClips(int limit, String cursor, String sectionId);

    Observable<EpisodesContainer> getMoreRecentlyAiredEpisodes(int limit, String timestamp);

    Observable<Topic> getLatestNewsChannel();

    Observable<Topic> getMostPopularChannel();

    Observable<NewsContainer> getBreakingNews();

    Observable<ListenIndex> getListenIndex();

    Observable<Podcast> getPodcast(Long podcastId);

    Observable<PodcastContainer> getAllPodcasts();

    Observable<PodcastEpisodesContainer> getMoreRecentlyAiredPodcastEpisodes(int limit, String timestamp);

    /**
     * ContentManager.getSavedContents and getSavedContentsBookMarks call this once with the whole
     * bookmark id list and articlesAsPayload false.
     */
    Observable<SavedContents> getContentsByIds(List<String> bookmarkIds, boolean articlesAsPayload);

    String getBaseArticleUrl();
}
