/*
 * Gives code outside Hilt injection access to the activity component's analytics manager and
 * view-model factory.
 */
package com.zennoren.di

import androidx.lifecycle.ViewModelProvider
import com.zennoren.analytics.AnalyticsManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface PlayVideoActivityEntryPoint {
  fun analyticsManager(): AnalyticsManager
  fun viewModelFactory(): ViewModelProvider.Factory
}
