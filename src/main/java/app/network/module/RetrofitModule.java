package app.network.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule implements Factory {
    /**
     * Gson and client are forwarded as given. The client choice lives with the caller.
     */
    public static Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(UserDataHubModule.instance.provideRetrofit(gson, okHttpClient));
    }
}
