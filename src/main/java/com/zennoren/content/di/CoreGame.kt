package com.zennoren.content.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Core Game — for game endpoint calls.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class CoreGame
