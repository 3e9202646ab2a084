package com.zennoren.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Marks the application-wide instance of a type (for example the app's SharedPreferences).
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class App
