/*
 * Retrofit interface for the watch section, in the same shape as the listen one: index, TV show
 * list, one show by id, and paged latest episodes and news clips as RxJava Observables.
 */
package com.zennoren.app.feature.content.remote.protobuf;

import com.zennoren.app.feature.content.model.protobuf.ArticlesContainer;
import com.zennoren.app.feature.content.model.protobuf.EpisodesContainer;
import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.feature.content.model.protobuf.TvShowsContainer;
import com.zennoren.app.feature.content.model.protobuf.WatchIndex;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface WatchService {

    @GET("watch")
    Observable<WatchIndex> getWatchIndex();

    @GET("watch/shows")
    Observable<TvShowsContainer> getTvShows();

    @GET("watch/show/{id}")
    Observable<TvShow> getTvShow(@Path("id") long id);

    /**
     * The paging strings pass through unchanged; Retrofit leaves out a null showOlderSince.
     */
    @GET("watch/latest_episodes")
    Observable<EpisodesContainer> getMoreRecentlyAiredEpisodes(@Query("count") String count,
                                                               @Query("showOlderSince") String showOlderSince);

    /**
     * Overload without showOlderSince, so the request sends only count and category to the same
     * path.
     */
    @GET("watch/latest_news_clips")
    Observable<ArticlesContainer> getMoreNewsClips(@Query("count") String count,
                                                   @Query("category") String category);

    /**
     * The three-argument form also sends showOlderSince, so the chosen overload decides whether
     * that parameter appears at all.
     */
    @GET("watch/latest_news_clips")
    Observable<ArticlesContainer> getMoreNewsClips(@Query("count") String count,
                                                   @Query("category") String category,
                                                   @Query("showOlderSince") String showOlderSince);
}
