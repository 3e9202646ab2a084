/*
 * Dagger module that builds one UserSignupApiService through ApiServiceCreator, pointed at the
 * ssoUrl from NetworkConfig.
 */
package com.zennoren.cna.screen.signup.di

import com.app.cna.common.config.NetworkConfig
import com.app.cna.network.creator.ApiServiceCreator
import com.zennoren.cna.screen.signup.UserSignupApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object SignUpApiModule {
    /**
     * Singleton scope makes the component create this service once and reuse it for every
     * injection.
     */
    @Provides
    @Singleton
    fun provideUserLoginApiService(
        serviceCreator: ApiServiceCreator,
        networkConfig: NetworkConfig,
    ): UserSignupApiService =
        serviceCreator.create(UserSignupApiService::class.java, networkConfig.ssoUrl)
}
