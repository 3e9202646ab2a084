package app.network.module;

import com.zennoren.userdatahub.network.UserDataHubService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class UserDataHubServiceModule implements Factory {
    /**
     * The service depends entirely on the Retrofit passed in. This class holds no state.
     */
    public static UserDataHubService provideUserDataHubService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(UserDataHubModule.instance.provideUserDataHubService(retrofit));
    }
}
