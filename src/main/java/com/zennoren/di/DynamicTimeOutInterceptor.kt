package com.zennoren.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Marks the interceptor that applies per-request timeouts.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class DynamicTimeOutInterceptor
