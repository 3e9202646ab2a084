package com.zennoren.content.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Named qualifier for the common interceptor.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class CommonInterceptor
