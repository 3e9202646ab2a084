package app.network.module;

import java.util.Set;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientModule implements Factory {
    /**
     * All three arguments are forwarded as given to UserDataHubModule.instance. This class keeps
     * no state of its own.
     */
    public static OkHttpClient provideOkHttpClient(Set<Interceptor> set, HttpLoggingInterceptor httpLoggingInterceptor, Interceptor interceptor) {
        return Preconditions.checkNotNullFromProvides(UserDataHubModule.instance.provideOkHttpClient(set, httpLoggingInterceptor, interceptor));
    }
}
