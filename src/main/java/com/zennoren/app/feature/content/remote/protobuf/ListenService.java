/*
 * Retrofit interface for the listen section: its index, the podcast show list, one show by id, and
 * two paged lists of latest episodes and news clips, each returned as an RxJava Observable.
 */
package com.zennoren.app.feature.content.remote.protobuf;

import com.zennoren.app.feature.content.model.protobuf.ArticlesContainer;
import com.zennoren.app.feature.content.model.protobuf.ListenIndex;
import com.zennoren.app.feature.content.model.protobuf.Podcast;
import com.zennoren.app.feature.content.model.protobuf.PodcastContainer;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisodesContainer;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ListenService {

    @GET("listen")
    Observable<ListenIndex> getListenIndex();

    @GET("listen/shows")
    Observable<PodcastContainer> getPodcasts();

    @GET("listen/show/{id}")
    Observable<Podcast> getPodcast(@Path("id") long id);

    /**
     * count and showOlderSince are strings passed through unchanged; a null showOlderSince is left
     * out of the query.
     */
    @GET("listen/latest_episodes")
    Observable<PodcastEpisodesContainer> getMoreRecentlyAiredEpisodes(@Query("count") String count,
                                                                      @Query("showOlderSince") String showOlderSince);

    /**
     * Same paging pattern as the episodes call, plus a category filter sent as its own query
     * value.
     */
    @GET("listen/latest_news_clips")
    Observable<ArticlesContainer> getMoreNewsClips(@Query("count") String count,
                                                   @Query("category") String category,
                                                   @Query("showOlderSince") String showOlderSince);
}
