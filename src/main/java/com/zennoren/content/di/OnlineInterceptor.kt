package com.zennoren.content.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Named qualifier for the online network interceptor.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class OnlineInterceptor
