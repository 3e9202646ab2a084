/*
 * Retrofit endpoint that POSTs a prebuilt body to the story submit path and returns the raw
 * response.
 */
package com.zennoren.app.feature.ugc;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UgcService {

    @POST("/api/v1/story/submit")
    Call<ResponseBody> uploadMultiFile(@Body RequestBody ugcModel);

}
