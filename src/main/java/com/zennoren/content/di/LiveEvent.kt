package com.zennoren.content.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Live Event — for live event endpoint calls.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class LiveEvent
