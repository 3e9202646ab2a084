package com.valnedor.mobilesso;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The SSO endpoints beyond sign-in and sign-up. Each call takes the full URL that its API class
 * builds, since some live under the v3 path.
 */
interface MCMobileSSOService {
    @POST
    Call<ResponseBody> post(@Url String url, @Body Map<String, Object> params);

    @POST
    Call<ResponseBody> postAuthorized(@Url String url, @Header("Authorization") String authorization, @Body Map<String, Object> params);
}
