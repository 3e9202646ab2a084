/*
 * Empty Dagger module that exists only to include ContentDataRepositoryModule's bindings.
 */
package com.app.cna.player.di

import com.app.cna.player.data.di.ContentDataRepositoryModule

import dagger.Module

@Module(includes = [ContentDataRepositoryModule::class])
object ContentDataApiRepoModule
