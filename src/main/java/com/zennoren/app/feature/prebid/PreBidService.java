/*
 * Retrofit description of the single GET that returns the prebid account JSON as an Observable.
 */
package com.zennoren.app.feature.prebid;

import com.zennoren.app.feature.content.model.json.PreBid;

import retrofit2.http.GET;

import rx.Observable;

public interface PreBidService {

    @GET("prebid/json/prebid_configid_v2.json")
    Observable<PreBid> getPrebidAccountIdDetail();
}
