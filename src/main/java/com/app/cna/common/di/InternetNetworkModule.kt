/*
 * Tells Hilt to satisfy NetworkStatusTracker requests with NetworkStatusTrackerImpl as a
 * singleton. Hilt must be able to construct that implementation itself.
 */
package com.app.cna.common.di

import com.app.cna.common.networktracker.NetworkStatusTracker
import com.app.cna.common.networktracker.NetworkStatusTrackerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class InternetNetworkModule {

    @Singleton
    @Binds
    internal abstract fun bindNetworkTracker(
        networkStatusTracker: NetworkStatusTrackerImpl
    ): NetworkStatusTracker
}
