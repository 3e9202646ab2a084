package app.network.module;

import com.google.gson.Gson;

import jt.b_2;
import jt.c_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule implements c_2 {
    /**
     * Gson and client are forwarded as given. The client choice lives with the caller.
     */
    public static Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return b_2.c(UserDataHubModule.instance.provideRetrofit(gson, okHttpClient));
    }
}
