/*
 * Builds Retrofit instances that all share one lazily created OkHttp client. The client has basic
 * logging and StandInServerInterceptor. provideRetrofit returns a new Gson-converting Retrofit on
 * each call, defaulting to BASE_URL.
 */
package com.valnedor.reusablecodes.agesignal.network.provider

import app.network.StandInServerInterceptor
import com.valnedor.reusablecodes.agesignal.network.api.LocationService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {

    private const val BASE_URL = "https://config.example/"

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                // BASIC logs only request and response lines, not headers or bodies.
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .addInterceptor(StandInServerInterceptor)
            .build()
    }

    /** The location API (LocationRemoteServiceProvider), on its own host. */
    val locationService: LocationService by lazy {
        // The URL comes from BaseUrl.BASE_URL, not from this object's private BASE_URL.
        provideRetrofit(BaseUrl.BASE_URL).create(LocationService::class.java)
    }

    fun provideRetrofit(baseUrl: String = BASE_URL): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
