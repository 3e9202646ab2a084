/*
 * Provides one DataStoreManager for Hilt's singleton component. It is built from the application
 * context, so every injection site shares that instance.
 */
package com.app.cna.common.di

import android.content.Context
import com.app.cna.common.datastore.DataStoreManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CommonAppModule {
    @Provides
    @Singleton
    fun provideDataStoreManager(@ApplicationContext context: Context) = DataStoreManager(context)
}
