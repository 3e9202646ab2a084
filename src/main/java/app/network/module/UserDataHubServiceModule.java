package app.network.module;

import com.zennoren.userdatahub.network.UserDataHubService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

public final class UserDataHubServiceModule implements c_2 {
    /**
     * The service depends entirely on the Retrofit passed in. This class holds no state.
     */
    public static UserDataHubService provideUserDataHubService(Retrofit retrofit) {
        return b_2.c(UserDataHubModule.instance.provideUserDataHubService(retrofit));
    }
}
