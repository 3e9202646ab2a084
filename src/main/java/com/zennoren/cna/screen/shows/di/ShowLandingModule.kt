/*
 * Dagger module that includes the shows API repository bindings; @DisableInstallInCheck lets Hilt
 * accept it without @InstallIn, so another component or module must include it explicitly.
 */
package com.zennoren.cna.screen.shows.di

import com.zennoren.cna.screen.shows.data.di.ShowsApiRepositoryModule
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@Module(includes = [ShowsApiRepositoryModule::class])
@DisableInstallInCheck
object ShowLandingModule
