package com.zennoren.content.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Named qualifier for the core cache.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class CoreCache
