/*
 * Dagger module with no bindings of its own; including it brings in ContentDataApiModule.
 */
package com.app.cna.player.di

import com.app.cna.player.data.di.ContentDataApiModule

import dagger.Module

@Module(includes = [ContentDataApiModule::class])
object ContentApiModule
