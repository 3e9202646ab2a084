package app.network.module;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AuthInterceptorModule implements Factory {
    /**
     * Builds nothing itself. UserDataHubModule.instance decides how the header interceptor is
     * made.
     */
    public static Interceptor provideAuthInterceptor(Provider<String> autofillIdsProvider) {
        return Preconditions.checkNotNullFromProvides(UserDataHubModule.instance.provideHeaderInterceptor(autofillIdsProvider));
    }
}
