/*
 * Supplies a single DefaultDispatcherProvider as the DispatcherProvider, scoped Singleton within
 * its component; NewTokenRepositoryImpl takes its IO dispatcher from this provider.
 */
package com.zennoren.cna.screen.home.domain.di

import com.app.cna.common.corotineDispatchers.DefaultDispatcherProvider
import com.app.cna.common.corotineDispatchers.DispatcherProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DispatcherProviderModule {
    @Provides
    @Singleton
    fun provideDispatchersProvider(): DispatcherProvider = DefaultDispatcherProvider()
}
