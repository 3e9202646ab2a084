/*
 * Supplies Dagger with the login API client, built by the shared service creator against the SSO
 * base URL from network config.
 */
package com.zennoren.cna.screen.login.data.di

import com.app.cna.common.config.NetworkConfig
import com.app.cna.network.creator.ApiServiceCreator
import com.zennoren.cna.screen.login.data.api.UserLoginApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object UserLoginApiModule {
    /**
     * Singleton scope reuses one client within the component.
     */
    @Provides
    @Singleton
    fun provideLoginApiService(
        serviceCreator: ApiServiceCreator,
        networkConfig:NetworkConfig
    ): UserLoginApiService =
        serviceCreator.create(UserLoginApiService::class.java,networkConfig.ssoUrl)
}
