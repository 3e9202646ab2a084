/*
 * Exposes CnaViewModelFactory under the ViewModelProvider.Factory type, so anything injecting the
 * framework interface receives it.
 */
package com.zennoren.di

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelModule {
  @Binds
  abstract fun providesViewModelFactory(factory: CnaViewModelFactory): ViewModelProvider.Factory
}
