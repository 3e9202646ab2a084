/*
 * Retrofit interface for the SSO user-info API: reading and posting followed interests and
 * bookmarks, and fetching reward details. Each call sends the Authorization header value exactly
 * as the caller passes it.
 */
package com.zennoren.app.feature.follow;

import com.zennoren.app.feature.follow.model.Bookmarks;
import com.zennoren.app.feature.follow.model.CnaDomain;
import com.zennoren.app.feature.follow.model.FollowedTopics;
import com.zennoren.app.feature.follow.model.ResponseStatus;
import com.zennoren.app.feature.sso.BaseMeRewards;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SsoApiService {
    /**
     * Posts the whole interest list as JSON under v3, while the matching read below still uses v2.
     */
    @Headers("content-type: application/json")
    @POST("api/v3/userinfo/cna/interests")
    Observable<ResponseStatus> updateAllFollowedTopics(@Body CnaDomain cnaDomain, @Header("Authorization") String token);

    /**
     * no-cache makes any HTTP cache revalidate with the server before answering.
     */
    @GET("api/v3/userinfo/cna/bookmarks/")
    @Headers("Cache-Control: no-cache")
    Observable<Bookmarks> getAllBookmarks(@Header("Authorization") String token);

    @GET("api/v2/userinfo/cna/interests/")
    @Headers("Cache-Control: no-cache")
    Observable<FollowedTopics> getAllFollowedTopics(@Header("Authorization") String token);

    @Headers("content-type: application/json")
    @POST("api/v3/userinfo/cna/bookmarks")
    Observable<ResponseStatus> updateAllBookmarks(@Body CnaDomain cnaDomain, @Header("Authorization") String token);

    /**
     * Returns a plain Call rather than an Observable, and the client id and secret travel as query
     * parameters.
     */
    @GET("api/v2/profile/reward")
    @Headers("Cache-Control: no-cache")
    Call<BaseMeRewards> getMeRewardsDetail(@Query("client_id") String clientId, @Query("secret_key") String secretKey, @Header("Authorization") String token);
}
