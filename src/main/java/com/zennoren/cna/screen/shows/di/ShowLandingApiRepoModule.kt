/*
 * Re-exports the shows API repository bindings through one includable Dagger module.
 */
package com.zennoren.cna.screen.shows.di

import com.zennoren.cna.screen.shows.data.di.ShowsApiRepositoryModule
import dagger.Module

@Module(includes = [ShowsApiRepositoryModule::class])
object ShowLandingApiRepoModule
