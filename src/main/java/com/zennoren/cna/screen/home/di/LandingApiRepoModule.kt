/*
 * Dagger module with no bindings of its own; including it adds LandingApiRepositoryModule's
 * bindings.
 */
package com.zennoren.cna.screen.home.di

import com.zennoren.cna.screen.home.data.di.LandingApiRepositoryModule

import dagger.Module

@Module(
    includes = [
        LandingApiRepositoryModule::class,
    ],
)
object LandingApiRepoModule {
}
