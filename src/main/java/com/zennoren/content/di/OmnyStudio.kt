package com.zennoren.content.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Omny Studio endpoint calls.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class OmnyStudio
