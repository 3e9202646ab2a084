/*
 * Binds the creator interface to the Retrofit implementation as a singleton, so every injection
 * point shares one HTTP client and pool.
 */
package com.app.cna.network.di

import com.app.cna.network.creator.ApiServiceCreator
import com.app.cna.network.creator.RetrofitServiceCreator
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class NetworkModule {

    @Binds
    @Singleton
    internal abstract fun bindServiceCreator(retrofitServiceCreator: RetrofitServiceCreator): ApiServiceCreator
}
