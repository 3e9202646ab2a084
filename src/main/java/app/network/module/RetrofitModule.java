/*
 * Dagger factory for Retrofit. get resolves the Gson and OkHttpClient providers and passes both
 * values to provideRetrofit. provideRetrofit delegates to UserDataHubModule.INSTANCE and throws
 * NullPointerException if the delegate returns null.
 */
package app.network.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule implements Factory<Retrofit> {
    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private RetrofitModule(Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // Resolves gson first, then the client, on every call, and keeps nothing between calls.
        return provideRetrofit(gsonProvider.get(), okHttpClientProvider.get());
    }

    public static RetrofitModule create(Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitModule(gsonProvider, okHttpClientProvider);
    }

    public static Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(UserDataHubModule.INSTANCE.provideRetrofit(gson, okHttpClient));
    }
}
