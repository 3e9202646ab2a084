/*
 * Supplies the user data service through a chain of Hilt providers installed in the singleton
 * component: a header interceptor, then an OkHttp client that runs it, then a Gson-backed Retrofit
 * on that client, then the service proxy Retrofit creates from it.
 */
package app.network.module

import com.zennoren.content.di.Core
import com.zennoren.security.NativeConstant
import com.zennoren.userdatahub.network.UserDataHubService
import com.google.gson.Gson
import app.util.addInterceptors
import app.network.StandInServerInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Module
@InstallIn(SingletonComponent::class)
object UserDataHubModule {
    @Provides
    fun provideHeaderInterceptor(userAgent: Provider<String>): Interceptor {
        // addHeader appends beside any value already present, while header replaces it, so
        // User-Agent and subscription-key leave this step with one value each; userAgent.get() is
        // called on every request, not once when the client is built.
        return Interceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
                .addHeader("Accept", "*/*")
                .addHeader("Content-Type", "application/json")
                .header("User-Agent", userAgent.get())
                .header("subscription-key", NativeConstant.userDatahubSubscriptionKey)
            return@Interceptor chain.proceed(requestBuilder.build());
        }
    }

    @Provides
    fun provideOkHttpClient(
        @Core interceptors: Set<@JvmSuppressWildcards Interceptor>,
        loggingInterceptor: HttpLoggingInterceptor,
        interceptor: Interceptor,
    ): OkHttpClient {
        // Application interceptors run in the order added (logging, the core set, the header
        // interceptor, then StandInServerInterceptor), so logging sees each request before these
        // headers are added. A pool of zero idle connections keeps none open for reuse between
        // calls, and only HTTP/1.1 is offered.
        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(0, 5, java.util.concurrent.TimeUnit.MINUTES))
            .protocols(listOf(Protocol.HTTP_1_1))
            .addInterceptor(loggingInterceptor)
            .addInterceptors(interceptors)
            .addInterceptor(interceptor)
            .addInterceptor(StandInServerInterceptor)
            .build()
    }

    @Provides
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .baseUrl("https://profile-api.example/")
            .build()
    }

    @Provides
    fun provideUserDataHubService(retrofit: Retrofit): UserDataHubService {
        return retrofit.create(UserDataHubService::class.java)
    }
}
