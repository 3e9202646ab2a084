package com.zennoren.content.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Recommendation — for Recommendation site endpoint calls.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class Recommendation
