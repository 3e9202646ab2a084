package app.network.module;

import java.util.Set;

import jt.b_2;
import jt.c_2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientModule implements c_2 {
    /**
     * All three arguments are forwarded as given to UserDataHubModule.instance. This class keeps
     * no state of its own.
     */
    public static OkHttpClient provideOkHttpClient(Set<Interceptor> set, HttpLoggingInterceptor httpLoggingInterceptor, Interceptor interceptor) {
        return b_2.c(UserDataHubModule.instance.provideOkHttpClient(set, httpLoggingInterceptor, interceptor));
    }
}
