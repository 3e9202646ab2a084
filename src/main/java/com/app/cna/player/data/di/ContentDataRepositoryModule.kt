/*
 * Binds the repository interface to its implementation and brings ContentDataDomainModule along
 * through includes.
 */
package com.app.cna.player.data.di

import com.app.cna.player.data.repositoryImpl.ContentDataApiRepositoryImpl
import com.app.cna.player.domain.di.ContentDataDomainModule
import com.app.cna.player.domain.repository.ContentDataApiRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@Module(includes = [ContentDataDomainModule::class])
@DisableInstallInCheck
abstract class ContentDataRepositoryModule {

    @Binds
    internal abstract fun contentDataApiRepository(
        contentDataApiRepositoryImpl: ContentDataApiRepositoryImpl
    ): ContentDataApiRepository
}
