/*
 * Dagger module that provides one singleton forgot-password API service, built by the shared
 * service creator against the SSO base URL from the network config.
 */
package com.zennoren.cna.screen.forgotpassword.di

import com.app.cna.common.config.NetworkConfig
import com.app.cna.network.creator.ApiServiceCreator
import com.zennoren.cna.screen.forgotpassword.api.ForgotPasswordApiService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object ForgotPasswordApiModule {
    @Singleton
    @Provides
    fun provideResetPasswordApiService(
        serviceCreator: ApiServiceCreator, networkConfig: NetworkConfig,
    ): ForgotPasswordApiService = serviceCreator.create(
        ForgotPasswordApiService::class.java,
        networkConfig.ssoUrl
    )
}
