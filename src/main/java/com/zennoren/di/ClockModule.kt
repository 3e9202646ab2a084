package com.zennoren.di

import dagger.Module
import dagger.Provides
import org.threeten.bp.Clock

/**
 * The clock that time-dependent code reads, so tests can fix the time.
 */
@Module
object ClockModule {

    @Provides
    fun provideClock(): Clock = Clock.systemDefaultZone()
}
