/*
 * Lets code that Hilt cannot inject directly pull the view-model factory, analytics manager and
 * TTS player manager from an activity's Hilt component.
 */
package com.zennoren.di

import androidx.lifecycle.ViewModelProvider
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.texttospeech.TTSPlayerManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface FullscreenVideoActivityEntryPoint {
  fun viewModelFactory(): ViewModelProvider.Factory
  fun analyticsManager(): AnalyticsManager
  fun ttsPlayerManager(): TTSPlayerManager

}
