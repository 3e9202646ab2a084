package com.zennoren.di

import androidx.lifecycle.ViewModelProvider
import app.connectivity.ConnectivityMonitor
import com.zennoren.analytics.AnalyticsManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The bindings every BaseFragment reads, for code that has a Context but no injected fragment.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface BaseFragmentEntryPoint {
  fun viewModelFactory(): ViewModelProvider.Factory
  fun analyticsManager(): AnalyticsManager
  fun connectivityMonitor(): ConnectivityMonitor
}
