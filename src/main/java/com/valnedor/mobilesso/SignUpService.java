/*
 * Retrofit call that posts the sign-up parameter map as the body to "signup".
 */
package com.valnedor.mobilesso;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface SignUpService {
    @POST("signup")
    Call<ResponseBody> signUp(@Body Map<String, Object> params);
}
