/*
 * Gathers LandingApiRepoModule; DisableInstallInCheck lets Hilt accept it without InstallIn, so
 * another module must include it.
 */
package com.zennoren.cna.screen.home.di

import dagger.hilt.migration.DisableInstallInCheck

import dagger.Module

@DisableInstallInCheck
@Module(
    includes = [
        LandingApiRepoModule::class,
    ],
)
object LandingModule {
}
