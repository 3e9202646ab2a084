/*
 * Retrofit endpoint that posts the sign-in parameters to "autosignin", relative to the base URL,
 * with the caller's Authorization header.
 */
package com.valnedor.mobilesso;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

interface AutoSignInService {
    @POST("autosignin")
    Call<ResponseBody> autosignin(@Header("Authorization") String authorization, @Body Map<String, Object> params);
}
