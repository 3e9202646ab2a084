package com.zennoren.di

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The view model factory of the shorts player, read like the video players' entry points.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface PlayShortsActivityEntryPoint {
  fun viewModelFactory(): ViewModelProvider.Factory
}
