/*
 * Binds the LoginRepository interface to LoginRepositoryImpl for Dagger, handing it the login API
 * client that UserLoginApiModule provides.
 */
package com.zennoren.cna.screen.login.data.di

import com.zennoren.cna.screen.login.data.api.UserLoginApiService
import com.zennoren.cna.screen.login.data.repositoryImpl.LoginRepositoryImpl
import com.zennoren.cna.screen.login.domain.repository.LoginRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UserLoginRepositoryModule {
    /**
     * Singleton scope keeps one repository instance for every LoginRepository request in the
     * component.
     */
    @Provides
    @Singleton
    fun provideUserLoginRepository(
        apiServices: UserLoginApiService
    ): LoginRepository = LoginRepositoryImpl(apiServices)
}
