package com.zennoren.content.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Named qualifier for the UID value.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class Uid
