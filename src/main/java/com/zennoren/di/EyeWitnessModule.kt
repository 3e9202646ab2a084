/*
 * Builds the objects the eyewitness feature injects: an OkHttpClient with fixed timeouts and one
 * added interceptor feeds a Retrofit instance with a Gson converter, which produces
 * EyewitnessService. Separate providers hand out a fused location client and the LocationRequest
 * it is used with. No method carries a scope, so Dagger calls each one again for every request,
 * and each Retrofit gets a new client.
 */
package com.zennoren.di

import app.network.StandInServerInterceptor
import android.content.Context
import com.zennoren.eyewitness.network.EyewitnessService
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import app.files.UriPathResolver
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Module(includes = [
  ViewModelModule::class,
])
// Eyewitness module used for providing eyewitness feature related dependency
object EyeWitnessModule {

  @Provides
  fun providesOkHttpClient(): OkHttpClient {
    // Connect and write attempts stop after 10 seconds and reads after 30. Every call builds a
    // fresh client with its own connection pool.
    return OkHttpClient.Builder()
      .connectTimeout(10, TimeUnit.SECONDS)
      .writeTimeout(10, TimeUnit.SECONDS)
      .readTimeout(30, TimeUnit.SECONDS)
      .addInterceptor(StandInServerInterceptor)
      .build()
  }

  @Provides
  fun providesRealHelper(context: Context): UriPathResolver {
    return UriPathResolver(context)
  }

  @Provides
  fun providesGson(): Gson {
    return GsonBuilder().create()
  }

  @Provides
  fun providesSsoRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
      .addConverterFactory(GsonConverterFactory.create(gson))
      .client(okHttpClient)
      .baseUrl("https://submitstory.example")
      .build()
  }

  @Provides
  fun providesSubscribeService(retrofit: Retrofit): EyewitnessService {
    // Retrofit backs the interface with a runtime proxy and checks each endpoint declaration only
    // when that method is first called.
    return retrofit.create(EyewitnessService::class.java)
  }

  @Provides
  fun providesLocationClient(context: Context): FusedLocationProviderClient {
    return LocationServices.getFusedLocationProviderClient(context)
  }

  @Provides
  fun providesLocationRequest(): LocationRequest {
    // Requests updates every 1000 ms at high accuracy, but a new location is delivered only after
    // moving 500 m. Granularity follows the granted location permission, and the first fix waits
    // for an accurate reading.
    return LocationRequest.Builder(1000)
      .apply {
        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        setMinUpdateDistanceMeters(500F)
        setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
        setWaitForAccurateLocation(true)
      }
      .build()
  }
}
