package com.zennoren.content.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Omny Studio Program — Omny Studio program endpoint calls.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class OmnyStudioProgram
