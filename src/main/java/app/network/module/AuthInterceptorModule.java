package app.network.module;

import jt.b_2;
import jt.c_2;
import jw.a_2;

import okhttp3.Interceptor;

public final class AuthInterceptorModule implements c_2 {
    /**
     * Builds nothing itself. UserDataHubModule.instance decides how the header interceptor is
     * made.
     */
    public static Interceptor provideAuthInterceptor(a_2<String> autofillIdsProvider) {
        return b_2.c(UserDataHubModule.instance.provideHeaderInterceptor(autofillIdsProvider));
    }
}
