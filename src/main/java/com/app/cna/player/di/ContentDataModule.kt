/*
 * Aggregates both wrapper modules so that a single include pulls in all their bindings.
 */
package com.app.cna.player.di

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

/**
 * This suppresses Hilt's missing InstallIn error, so the module must be listed explicitly in some
 * component or module includes.
 */
@DisableInstallInCheck
@Module(includes = [ContentDataApiRepoModule::class, ContentApiModule::class])
object ContentDataModule
