/*
 * Dagger factory for UserDataHubService. get resolves the Retrofit provider and passes the result
 * to provideUserDataHubService. That method delegates to UserDataHubModule.INSTANCE, and a null
 * result becomes a NullPointerException.
 */
package app.network.module;

import com.zennoren.userdatahub.network.UserDataHubService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserDataHubServiceModule implements Factory<UserDataHubService> {
    private final Provider<Retrofit> retrofitProvider;

    private UserDataHubServiceModule(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UserDataHubService get() {
        // Resolves the Retrofit provider on every call. No service instance is kept here.
        return provideUserDataHubService(retrofitProvider.get());
    }

    public static UserDataHubServiceModule create(Provider<Retrofit> retrofitProvider) {
        return new UserDataHubServiceModule(retrofitProvider);
    }

    public static UserDataHubService provideUserDataHubService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(UserDataHubModule.INSTANCE.provideUserDataHubService(retrofit));
    }
}
