/*
 * Retrofit call that posts the sign-in parameter map as the body to "signin".
 */
package com.valnedor.mobilesso;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface SignInService {
    @POST("signin")
    Call<ResponseBody> signIn(@Body Map<String, Object> params);
}
