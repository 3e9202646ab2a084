/*
 * Builds Retrofit API clients that all share one OkHttp client created when this class is
 * constructed. Each create call builds a new Retrofit around that shared client. The JSON
 * converter is either the prebuilt default or one built from the caller's Moshi builder. The base
 * URL is the caller's override if given, otherwise the configured one.
 */
package com.app.cna.network.creator

import app.network.StandInServerInterceptor
import com.app.cna.common.config.AppConfig
import com.app.cna.common.config.NetworkConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitServiceCreator @Inject constructor(
    private val networkConfig: NetworkConfig,
    private val appConfig: AppConfig
) : ApiServiceCreator {
    private val okHttpClient: OkHttpClient =
        OkHttpClient.Builder().apply {
            // The stand-in server's redirect, when the standin.server setting names one
            addInterceptor(StandInServerInterceptor)
            // Only the connect timeout is configured here, so read and write timeouts keep the
            // OkHttp defaults.
            connectTimeout(networkConfig.apiCallTimeOutInSec, TimeUnit.SECONDS)
            // Keeps up to 5 idle connections, each for up to 5 minutes, shared by every service
            // this creator makes.
            connectionPool(
                ConnectionPool(
                    RETROFIT_CONNECTION_POOL_MAX_IDLE_CONNECTIONS,
                    RETROFIT_CONNECTION_POOL_MAX_IDLE_CONNECTIONS_KEEP_ALIVE_DURATION,
                    TimeUnit.MINUTES
                )
            )
            if (appConfig.isDebugApp) {
                addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                })
            }

        }.build()

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val defaultRemoteMoshi = MoshiConverterFactory.create(moshi)

    override fun <T> create(
        serviceClass: Class<T>,
        baseUrlOverride: String?,
        moshiOverride: Moshi.Builder?
    ): T = createRetrofitBuilder(moshiOverride = moshiOverride, baseUrlOverride)
        .build()
        .create(serviceClass)

    private fun createRetrofitBuilder(
        moshiOverride: Moshi.Builder?,
        baseUrlOverride: String?
    ) = Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(
            moshiOverride?.let { MoshiConverterFactory.create(it.build()) } ?: defaultRemoteMoshi
        )
        .baseUrl(baseUrlOverride ?: networkConfig.baseUrl)


    companion object {
        private const val RETROFIT_CONNECTION_POOL_MAX_IDLE_CONNECTIONS = 5
        private const val RETROFIT_CONNECTION_POOL_MAX_IDLE_CONNECTIONS_KEEP_ALIVE_DURATION = 5L
    }
}
