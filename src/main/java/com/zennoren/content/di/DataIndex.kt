package com.zennoren.content.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Data Index — qualifier for the data search index.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class DataIndex
