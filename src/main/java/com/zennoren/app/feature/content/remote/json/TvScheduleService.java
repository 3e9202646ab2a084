/*
 * Retrofit interface fetching two JSON TV listings, international and Singapore, from host-rooted
 * static paths, each returned as an RxJava Observable.
 */
package com.zennoren.app.feature.content.remote.json;

import com.zennoren.app.feature.content.model.json.TvListingInfo;

import retrofit2.http.GET;

import rx.Observable;

public interface TvScheduleService {

    @GET("/static/cnai.json")
    Observable<TvListingInfo> getTvListingInfoInternational();

    @GET("/static/cna.json")
    Observable<TvListingInfo> getTvListingInfoSingapore();
}
