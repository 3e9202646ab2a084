/*
 * Retrofit GET, relative to the base URL, emitting the breaking-news container as an RxJava
 * Observable.
 */
package com.zennoren.app.feature.content.remote.protobuf;

import com.zennoren.app.feature.content.model.protobuf.NewsContainer;

import retrofit2.http.GET;

import rx.Observable;

public interface BreakingNewsService {

    @GET("breakingnews")
    Observable<NewsContainer> getLatestNews();

}
