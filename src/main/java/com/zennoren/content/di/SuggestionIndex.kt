package com.zennoren.content.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Suggestion Index — qualifier for the suggestions search index.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class SuggestionIndex
