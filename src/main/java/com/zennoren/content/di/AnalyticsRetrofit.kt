package com.zennoren.content.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Analytics Retrofit — qualifier for the analytics Retrofit instance.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class AnalyticsRetrofit
