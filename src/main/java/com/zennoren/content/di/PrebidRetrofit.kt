package com.zennoren.content.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Prebid Retrofit — qualifier for the Prebid Retrofit instance.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class PrebidRetrofit
