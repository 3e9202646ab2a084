package com.zennoren.content.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Named qualifier for core content dependencies.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class Core
