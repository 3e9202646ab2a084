package com.zennoren.content.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * DataHub Analytics Retrofit — qualifier for the DataHub analytics Retrofit instance.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class DataHubAnalyticsRetrofit
