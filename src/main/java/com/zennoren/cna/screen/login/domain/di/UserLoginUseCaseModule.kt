/*
 * Provides UserLoginUseCase to Dagger as UserLoginUseCaseImpl. It is fed a concrete
 * LoginRepositoryImpl, which Dagger builds from its @Inject constructor, not from the
 * LoginRepository provider.
 */
package com.zennoren.cna.screen.login.domain.di

import com.zennoren.cna.screen.login.data.repositoryImpl.LoginRepositoryImpl
import com.zennoren.cna.screen.login.domain.usecase.UserLoginUseCase
import com.zennoren.cna.screen.login.domain.usecase.UserLoginUseCaseImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UserLoginUseCaseModule {
    /**
     * Singleton scope reuses one use case instance.
     */
    @Provides
    @Singleton
    fun provideUseLoginUseCase(loginRepositoryImpl: LoginRepositoryImpl): UserLoginUseCase =
        UserLoginUseCaseImpl(loginRepositoryImpl)
}
