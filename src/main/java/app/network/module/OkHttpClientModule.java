/*
 * Dagger factory for an OkHttpClient. get resolves three providers: the interceptor set, the
 * logging interceptor and a single interceptor. It passes them to the static provideOkHttpClient,
 * which delegates to UserDataHubModule.INSTANCE and rejects a null result. Callers that already
 * hold the three values can call provideOkHttpClient directly and skip the providers.
 */
package app.network.module;

import java.util.Set;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientModule implements Factory<OkHttpClient> {
    /**
     * Yields the set of interceptors that is forwarded whole as the first argument.
     */
    private final Provider<Set<Interceptor>> setProvider;

    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    private final Provider<Interceptor> interceptorProvider;

    private OkHttpClientModule(Provider<Set<Interceptor>> setProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<Interceptor> interceptorProvider) {
        this.setProvider = setProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Resolves the providers in argument order on every call. This class caches no client, so
        // each call produces whatever the delegate returns anew.
        return provideOkHttpClient(setProvider.get(), httpLoggingInterceptorProvider.get(), interceptorProvider.get());
    }

    /**
     * The only way to build an instance, since the constructor is private.
     */
    public static OkHttpClientModule create(Provider<Set<Interceptor>> setProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<Interceptor> interceptorProvider) {
        return new OkHttpClientModule(setProvider, httpLoggingInterceptorProvider, interceptorProvider);
    }

    /**
     * All three arguments are forwarded as given to UserDataHubModule.INSTANCE. This class keeps
     * no state of its own.
     */
    public static OkHttpClient provideOkHttpClient(Set<Interceptor> set, HttpLoggingInterceptor httpLoggingInterceptor, Interceptor interceptor) {
        // A null result from the delegate becomes a NullPointerException here rather than a null
        // client.
        return Preconditions.checkNotNullFromProvides(UserDataHubModule.INSTANCE.provideOkHttpClient(set, httpLoggingInterceptor, interceptor));
    }
}
