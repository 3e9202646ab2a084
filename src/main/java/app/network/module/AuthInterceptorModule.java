/*
 * Dagger factory for an OkHttp Interceptor. get delegates to the static provideAuthInterceptor,
 * which hands the work to UserDataHubModule.INSTANCE. Preconditions.checkNotNullFromProvides then
 * throws NullPointerException if that call yields null.
 */
package app.network.module;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AuthInterceptorModule implements Factory<Interceptor> {
    private final Provider<String> autofillIdsProvider;

    private AuthInterceptorModule(Provider<String> autofillIdsProvider) {
        this.autofillIdsProvider = autofillIdsProvider;
    }

    @Override
    public Interceptor get() {
        // Passes the Provider itself and never calls get on it here. Each get call builds afresh,
        // because nothing is cached.
        return provideAuthInterceptor(autofillIdsProvider);
    }

    public static AuthInterceptorModule create(Provider<String> autofillIdsProvider) {
        return new AuthInterceptorModule(autofillIdsProvider);
    }

    /**
     * Builds nothing itself. UserDataHubModule.INSTANCE decides how the header interceptor is
     * made.
     */
    public static Interceptor provideAuthInterceptor(Provider<String> autofillIdsProvider) {
        return Preconditions.checkNotNullFromProvides(UserDataHubModule.INSTANCE.provideHeaderInterceptor(autofillIdsProvider));
    }
}
