/*
 * Binds the two repository implementations to their domain interfaces, so that Dagger can inject
 * LandingApiRepository and ComponentApiRepository. The module includes LandingApiDomainModule and
 * skips Hilt's install-in check. Its bindings therefore apply only where another module or
 * component includes it.
 */
package com.zennoren.cna.screen.home.data.di

import com.zennoren.cna.screen.home.data.repositoryImpl.ComponentApiRepositoryImpl
import com.zennoren.cna.screen.home.data.repositoryImpl.LandingApiRepositoryImpl
import com.zennoren.cna.screen.home.domain.di.LandingApiDomainModule
import com.zennoren.cna.screen.home.domain.repository.ComponentApiRepository
import com.zennoren.cna.screen.home.domain.repository.LandingApiRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@Module(includes = [LandingApiDomainModule::class])
@DisableInstallInCheck
abstract class LandingApiRepositoryModule {

    @Binds
    internal abstract fun LandingApiRepository(landingApiRepositoryImpl: LandingApiRepositoryImpl): LandingApiRepository

    @Binds
    internal abstract fun ComponentApiRepository(componentApiRepositoryImpl: ComponentApiRepositoryImpl): ComponentApiRepository
}
