/*
 * Retrofit interface for channel content: topics by id or tag name, paged older articles, a
 * personalised feed, channel feeds, single articles, trending topics and saved items, each as an
 * RxJava Observable. Calls with a Cache-Control parameter let the caller choose the caching
 * directive for each request.
 */
package com.zennoren.app.feature.content.remote.protobuf;

import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.Feed;
import com.zennoren.app.feature.content.model.protobuf.SavedContents;
import com.zennoren.app.feature.content.model.protobuf.Topic;
import com.zennoren.app.feature.content.model.protobuf.TrendingTopics;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ChannelService {

    /**
     * The query string already carries extend=true and Retrofit appends count after it. A null
     * count or a null header is left out of the request.
     */
    @GET("topic/{topicId}?extend=true")
    Observable<Topic> getTopicByIdWithEmbeddedArticles(@Path("topicId") Long topicId, @Query("count") Long count,
                                                       @Header("Cache-Control") String cacheControl);

    /**
     * The tag name is URL-encoded into the path, so a slash in it stays part of the name.
     */
    @GET("tag/{topicName}?extend=true")
    Observable<Topic> getTopicByNameWithEmbeddedArticles(@Path("topicName") String topicName,
                                                         @Query("count") Long count,
                                                         @Header("Cache-Control") String cacheControl);

    /**
     * Paging variant that takes count and showOlderArticleSince as strings the caller formats;
     * neither is checked here.
     */
    @GET("topic/{topicId}?extend=true")
    Observable<Topic> getMoreArticles(@Path("topicId") long topicId,
                                      @Query("count") String countWithOffsetPage,
                                      @Query("showOlderArticleSince") String olderArticleSince);

    @GET("tag/{topicName}?extend=true")
    Observable<Topic> getMoreArticlesWithTopicName(@Path("topicName") String topicName,
                                                   @Query("count") String countWithOffsetPage,
                                                   @Query("showOlderArticleSince") String olderArticleSince);

    /**
     * All topics travel as one query value, so a caller with several topics must format them into
     * a single string.
     */
    @GET("my_news_feed?extend=true")
    Observable<Topic> getMyNewsFeedArticles(@Query("topics") String topics,
                                            @Query("count") Long count,
                                            @Query("showOlderArticleSince") String olderArticleSince);

    @GET("feed/{channelId}")
    Observable<Feed> getChannelById(@Path("channelId") long channelId);

    @GET("feed/{channelId}?extend=true")
    Observable<Feed> getChannelByIdWithEmbeddedArticles(@Path("channelId") long channelId,
                                                        @Header("Cache-Control") String cacheControl);

    @GET("article/{articleId}")
    Observable<Article> getArticleById(@Path("articleId") int articleId,
                                       @Header("Cache-Control") String cacheControl);

    @GET("trending_topics")
    Observable<TrendingTopics> getTrendingTopics();

    /**
     * The ids go as a single query string, so several saved-item ids must be joined by the caller
     * before the call.
     */
    @GET("bookmarks")
    Observable<SavedContents> getContentsById(@Query("ids") String contentIds,
                                              @Header("Cache-Control") String cacheControl);

}
